/*
 * Checks whether every game data file exists on external storage with its listed size and, when
 * any is missing or has the wrong length, leads the user through storage, airplane-mode and
 * network checks before downloading one compressed master stream and cutting it into the missing
 * files. Once no file is missing, or the user gives up, it starts the game activity or just
 * finishes. onStart starts a thread whose run() loop calls paint() and update() about every 35 ms.
 * update() is a state machine over mState, and over mSubstate while downloading, fed by
 * InstallerView's menu answers and by the touch fields that onTouchEvent sets. Nearly all state
 * sits in static fields shared by the UI thread, the installer thread and a Wi-Fi scan thread;
 * update() and that scan thread lock the same activity object. The name and size arrays are
 * parallel and follow the order of the files inside the stream, so each file's start is found by
 * adding up the sizes before it.
 */
package com.solsatra.android.GAND.GloftASCR;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Vector;
import java.util.zip.InflaterInputStream;

/**
 * Implements Runnable so the activity object itself is the body of the installer thread that
 * onStart creates; run() ends with finish(), so the activity closes when the loop is done.
 */
public class GameInstaller extends Activity implements Runnable
{
	// ---------------------------------------
	// DEFINES
	// ---------------------------------------
	private static final boolean COPY_FROM_ASSETS = false;
	private static final boolean INSTALL_GAME         = true;
	private static final boolean REMPLACE_FILES       = true;
	private static final boolean DEBUG                = false;
	/**
	 * Largest chunk downloadFile copies in one call, 131072 bytes. A 300000-byte file takes three
	 * copying calls (131072, 131072 and 37856 bytes) and a fourth call that closes it, so every
	 * file costs one more frame than its chunk count.
	 */
	private static final int BUFFER_SIZE  = 131072;
	static final int    RETRY_MAX        = 3;
	static final int RETRY_SLEEP_TIME    = 1000;
	/**
	 * activateWifi gives up once netLookupRetry is greater than this. Each failed check sleeps
	 * 1000 ms, so giving up takes about 11 failed checks and 11 seconds.
	 */
	public static final int NET_RETRY_MAX = 10;
	public static final int REACH_MAX_TIME = 10000;
	/**
	 * Target length of one run() iteration in milliseconds; the loop sleeps for whatever part of
	 * it paint() and update() did not use.
	 */
	static final int FRAME_TIME          = 35;
	
	static final String GAME_PACKAGE     = "com.solsatra.android.GAND.GloftASCR";
	/**
	 * Started by class name with the app's own package name, both after installation in run() and
	 * from onStart when the game is already running, so the name has to match an activity of this
	 * package.
	 */
	static final String GAME_ACTIVITY    = "com.solsatra.android.GAND.GloftASCR.AssassinsCreed";
	public static final int GAME_ACTIVITY_INVOKER_GAME_INSTALLER = 0;
	public static final int GAME_ACTIVITY_INVOKER_VIDEOVIEW      = 1;
	
	// Touch actions
	public static final int ACTION_MOVE = 0;
	/**
	 * Installer's own touch codes kept in mTouchState by onTouchEvent. They are not MotionEvent's
	 * values, so mTouchState must only be compared with these.
	 */
	public static final int ACTION_DOWN = 1;
	public static final int ACTION_UP   = 2;
	
	// Languages Constants
	public static final int LANG_EN = 0;
	public static final int LANG_FR = 1;
	public static final int LANG_DE = 2;
	public static final int LANG_SP = 3;
	public static final int LANG_IT = 4;
	public static final int LANG_JP = 5;
	public static final int LANG_BR = 6;
	public static final int LANG_PT = 7;
	/**
	 * Number of rows getLanguage scans in ISO3Languages; it has to equal the table's row count, or
	 * the scan stops early or reads past the end.
	 */
	public static final int LANG_TOTAL = 8;
	/**
	 * Columns per row of ISO3Languages that getLanguage compares with the locale's language.
	 */
	public static final int LANG_MAX_NAME = 2;
	/**
	 * Returned by getLanguage when no row matches, and also put in place of a Japanese match.
	 */
	public static final int DEFAULT_LANG = LANG_EN;
	
	
	// Install Errors
	public static final int ERROR_NO_SD 			= 0;
	/**
	 * Slots of errorPresent. The ERROR_NO_SD slot is filled from checkSDAvailable, which tests
	 * free space for the required files, not whether a card is mounted.
	 */
	public static final int ERROR_FILES_NOT_VALID 	= 1;
	
	// ---------------------------------------
	// STATES & SUB-STATES
	// ---------------------------------------
	public static final int STATE_SEARCH_WIFI = 0;
	/**
	 * Values of mState that update() switches on. A value with no case there, such as
	 * STATE_FINALIZE, makes update() do nothing for that frame.
	 */
	public static final int STATE_NO_WIFI = 1;
	public static final int STATE_VALIDATE_FILES = 2;
	public static final int STATE_SOLSATRA_LOGO = 3;
	public static final int STATE_LANGUAGE_SELECTION = 4;
	public static final int STATE_DOWNLOAD_FILES_QUESTION = 5;
	public static final int STATE_DOWNLOAD_FILES = 6;
	public static final int STATE_DOWNLOAD_FILES_SUCCESFUL = 7;
	public static final int STATE_ERROR = 8;
	public static final int STATE_EXIT_QUESTION = 9;
	/**
	 * Exit state: run()'s loop stops as soon as mState reaches it, and launchGame together with
	 * mStatus then decides whether the game activity is started.
	 */
	public static final int STATE_FINALIZE = 10;
	/**
	 * Has the value 11, the same as STATE_CHECK_ERRORS, so setting either name runs the file and
	 * space checks in update() again.
	 */
	public static final int STATE_CHECK_EXTERNAL_STORAGE = 11;
    public static final int STATE_CHECK_ERRORS = 11;
	public static final int STATE_SOLVE_ERROR = 12;
	public static final int STATE_FIND_WIFI = 13;
	public static final int STATE_NO_DATA_CONNECTION_FOUND = 14;
	public static final int STATE_CONFIRM_3G = 15;
	public static final int STATE_CONFIRM_WATTING_FOR_WIFI = 16;
	/**
	 * Background wait. Each frame in this state update() calls initWifiListener, whose receiver's
	 * scan thread is what leaves the state, by setting the download state once a Wi-Fi network can
	 * reach the server.
	 */
	public static final int STATE_WATTING_FOR_WIFI = 17;
	public static final int STATE_DEVICE_NOT_SUPPORTED = 20;
	public static final int STATE_ERROR_WIFI_SECURITY = 21;
	public static final int STATE_AIRPLANE_MODE_ENABLE = 22;
	
	/**
	 * Steps of STATE_DOWNLOAD_FILES held in mSubstate, in this order: create the HTTP client, open
	 * the master stream, then copy one chunk per frame until every required file is written.
	 */
	public static final int SUBSTATE_DOWNLOAD_CREATE_CLIENT = 0;	
	public static final int SUBSTATE_CHECK_MASTER_FILE = 1;
	public static final int SUBSTATE_DOWNLOAD_DOWNLOAD_FILE = 2;
	
	

	// ---------------------------------------
	// MEMBERS
	// ---------------------------------------
	
	public static GameInstaller m_sInstance = null;
	
	/**
	 * Name of the empty marker file that createNomedia writes in DATA_PATH.
	 */
	private static final String sNomedia = ".nomedia";
	
	/**
	 * Progress counters in bytes. validateFiles zeroes m_iDownloaded and sets m_iTotalDownload to
	 * the sum of the required sizes, and downloadFile adds each chunk's length to m_iDownloaded.
	 */
	public static int m_iDownloaded = 0;
	public static int m_iTotalDownload = 0;
	
	/**
	 * Both are set in onCreate by splitting the raw datalink resource at its last slash.
	 * isWifiAlive probes SERVER_URL alone, while isOtherNetAlive and checkMasterFile use the two
	 * joined.
	 */
	static String SERVER_RESOURCE                = "";
    static String SERVER_URL                     = "";
    /**
     * Destination folder for every data file. It ends with a slash because file paths are built by
     * plain string joining with the file name.
     */
    static String DATA_PATH                      = "/sdcard/solsatra/games/assassinscreed/";
    /**
     * Last result code, one of the STATUS_* values. The download methods and their exception
     * handlers set it, setErrorString picks the message from it, and run() launches the game only
     * when it is STATUS_NO_ERROR.
     */
    public static int mStatus                    = 0;
    static int retryCount                        = 0;
    /**
     * Process-wide guards. mInstallerStarted keeps onStart from starting a second installer
     * thread, and mGameStarted makes onCreate and onStart skip the installer when the game
     * activity already exists. onDestroy clears both.
     */
    private static boolean mInstallerStarted     = false;
    private static boolean mGameStarted          = false;
    /**
     * -1 until run() sets the first state, so update() does nothing if it is called before the
     * thread starts.
     */
    public static int mState                     = -1;    
    public static int mSubstate           = 0;
    /**
     * Row of ISO3Languages picked from the device locale; getLangStringIndex shifts every
     * localized string id by it.
     */
    public static int mCurrentLang        = 0;
    /**
     * File name and index in mResourcesFiles for the file Install is working on. downloadFile
     * reads the index to find the file's size and how far to skip in the stream.
     */
    public static String mReqRes;
    public static int mReqResIndex;
    /**
     * Text the view shows for the current state. Each state change sets it together with mState,
     * so the next paint matches the new state.
     */
    public static String mTitleString;
    /**
     * Rows are indexed by the LANG_* values. Column 0 is matched against the locale's ISO3
     * language. Column 1 is another language code, except in the two Portuguese rows, where it is
     * the ISO3 country the locale must also have.
     */
    public static final String[][] ISO3Languages = {
        {"eng",""}				,	// English   (LANG_EN = 0)
        {"fra","fre"}			,	// French    (LANG_FR = 1)
        {"deu","ger"}			,	// German    (LANG_DE = 2)
        {"esl","spa"}			,	// Spanish   (LANG_SP = 3)
        {"ita",""}				,	// Italian   (LANG_IT = 4)
        {"jpn",""}				,	// Japanese  (LANG_JP = 5)
        {"por","BRA"}			,	// Portuguese Brazil   (LANG_BR = 6)
        {"por","PRT"}	
    };   
    
	/**
	 * Answers that mView.updateMenu returns and the update() states compare against. NO_ACTION
	 * means nothing was chosen this frame, so the state stays as it is.
	 */
	public static int NO_ACTION              = 0;
    public static int ACTION_NO              = 1;
    public static int ACTION_YES             = 2;
    public static int ACTION_CANCEL          = 3;
    
    /**
     * True between onPause and onResume.
     */
    public static boolean isPaused = false;
    /**
     * Created in the first download substep and released by destroyObjectsmClientHTTP, by failed
     * Wi-Fi searches and by onDestroy; null whenever no download is set up.
     */
    static HttpClient mClientHTTP;
    static AssetManager mAssetManager;
    /**
     * Decompressed master stream opened by checkMasterFile. Every file is read from it in list
     * order, so it only moves forward and has to be reopened to go back.
     */
    public static DataInputStream mDIStream;
    static InstallerView mView;
    static WifiManager mWifiManager;
    static WifiManager.WifiLock mWifiLock;
    /**
     * Set when the no-Wi-Fi message is shown from the download question. After a complete
     * download, Wi-Fi is switched off if this is still true, and the flag is then cleared.
     */
    public static boolean isCheckWifi         = false;
    /**
     * Network type the download runs on, -1 before any choice. getMessage shows the carrier label
     * only for TYPE_MOBILE.
     */
    static int currentNetUsed = -1;
    /**
     * Output for the file being written. It is null between files, and downloadFile treats null as
     * the sign to start a new file.
     */
    public static FileOutputStream out        = null;
    /**
     * Position in mRequiredResources, not in mResourcesFiles. It only goes up while files finish,
     * and is reset when the file checks run again.
     */
    public static int currentDownloadFile     = 0;
    /**
     * readsize and size are the bytes written and the bytes expected for the open file. size is
     * the static field, not the local String of the same name in update().
     */
    public static int readsize                = 0;
    public static int size                    = 0;
    /**
     * Number of required files, copied from mRequiredResources when the HTTP client is created;
     * the download is complete when currentDownloadFile reaches it. validateFiles has a local of
     * the same name that hides it.
     */
    public static int len                     = 0;
    /**
     * Cleared at the start of each run() iteration and set again only after that iteration's
     * sleep.
     */
    public static boolean canInterrupt        = false;
    //game lauched
    public static boolean s_gameHasLaunched    = false;
    /**
     * run() starts the game only if this is true and mStatus has no error. onCreate clears it,
     * run() sets it, and the user's exit and cancel choices clear it again.
     */
    public static boolean launchGame           = true;
    
    //wifi variables
    public static int wifiStep = 0;
    /**
     * Failed checks in a row in activateWifi's steps 3 and 4; a success sets it to -1.
     */
    public static int netLookupRetry = 0;
    /**
     * Last active network read by isWifiAlive or isOtherNetAlive. The 3G confirmation reads its
     * type right after isOtherNetAlive has returned true, so it is not null there.
     */
    static NetworkInfo mNetInfo = null;
    static ConnectivityManager mConnectivityManager;
    

    //touch
    public static int mTouchX            = -1;
    /**
     * Last touch point and its action code. -1 in all three means no touch is pending; cleanTouch
     * puts that back so one tap is not read by two states.
     */
    public static int mTouchY            = -1;
    public static int mTouchState = -1;
    
    /**
     * Indices into mResourcesFiles of the files validateFiles found missing or of the wrong
     * length, in ascending order, which downloadFile's offset sums rely on.
     */
    Vector<Integer> mRequiredResources = new Vector<Integer>();
    /**
     * Total bytes of the required files, formatted as B, KB or MB in the download and 3G messages.
     */
    int mRequiredSize = 0;
    
	// Resources and File sizes		
	String[] mResourcesFiles =
	{
		"ads.bin"                       ,
		"data.bar"                      ,
		"DE.bar"                        ,
		"FR.bar"                        ,
		"game_end_ds.mv"                ,
		"game_intro_ds.mv"              ,
		"interrogation_configs.bar"     ,
		"intro.mp4"                     ,
		"IT.bar"                        ,
		"JP.bar"                        ,
		"level01.bar"                   ,
		"level02.bar"                   ,
		"level03.bar"                   ,
		"level04.bar"                   ,
		"level05.bar"                   ,
		"level06.bar"                   ,
		"level07.bar"                   ,
		"level08.bar"                   ,
		"level09.bar"                   ,
		"level10.bar"                   ,
		"level11.bar"                   ,
		"level12.bar"                   ,
		"level13.bar"                   ,
		"level14.bar"                   ,
		"music.bar"                     ,
		"objectslib.bar"                ,
		"particles.bar"                 ,
		"raw_0000.ogg"                  ,
		"raw_0001.ogg"                  ,
		"raw_0002.ogg"                  ,
		"raw_0003.ogg"                  ,
		"raw_0004.ogg"                  ,
		"raw_0005.ogg"                  ,
		"raw_0006.ogg"                  ,
		"raw_0007.ogg"                  ,
		"raw_0008.ogg"                  ,
		"raw_0009.ogg"                  ,
		"raw_0010.ogg"                  ,
		"raw_0011.ogg"                  ,
		"raw_0012.ogg"                  ,
		"raw_0013.ogg"                  ,
		"raw_0014.ogg"                  ,
		"raw_0015.ogg"                  ,
		"raw_0016.ogg"                  ,
		"raw_0017.ogg"                  ,
		"raw_0018.ogg"                  ,
		"raw_0019.ogg"                  ,
		"raw_0020.ogg"                  ,
		"raw_0021.ogg"                  ,
		"raw_0022.ogg"                  ,
		"raw_0023.ogg"                  ,
		"raw_0024.ogg"                  ,
		"raw_0025.ogg"                  ,
		"raw_0026.ogg"                  ,
		"raw_0027.ogg"                  ,
		"raw_0028.ogg"                  ,
		"raw_0029.ogg"                  ,
		"raw_0030.ogg"                  ,
		"raw_0031.ogg"                  ,
		"raw_0032.ogg"                  ,
		"raw_0033.ogg"                  ,
		"raw_0034.ogg"                  ,
		"raw_0035.ogg"                  ,
		"raw_0036.ogg"                  ,
		"raw_0037.ogg"                  ,
		"raw_0038.ogg"                  ,
		"raw_0039.ogg"                  ,
		"raw_0040.ogg"                  ,
		"raw_0041.ogg"                  ,
		"raw_0042.ogg"                  ,
		"raw_0043.ogg"                  ,
		"raw_0044.ogg"                  ,
		"raw_0045.ogg"                  ,
		"raw_0046.ogg"                  ,
		"raw_0047.ogg"                  ,
		"raw_0048.ogg"                  ,
		"raw_0049.ogg"                  ,
		"raw_0050.ogg"                  ,
		"raw_0051.ogg"                  ,
		"raw_0052.ogg"                  ,
		"raw_0053.ogg"                  ,
		"raw_0054.ogg"                  ,
		"raw_0055.ogg"                  ,
		"raw_0056.ogg"                  ,
		"raw_0057.ogg"                  ,
		"raw_0058.ogg"                  ,
		"raw_0059.ogg"                  ,
		"raw_0060.ogg"                  ,
		"raw_0061.ogg"                  ,
		"raw_0062.ogg"                  ,
		"raw_0063.ogg"                  ,
		"raw_0064.ogg"                  ,
		"raw_0065.ogg"                  ,
		"raw_0066.ogg"                  ,
		"raw_0067.ogg"                  ,
		"raw_0068.ogg"                  ,
		"raw_0069.ogg"                  ,
		"raw_0070.ogg"                  ,
		"raw_0071.ogg"                  ,
		"raw_0072.ogg"                  ,
		"raw_0073.ogg"                  ,
		"raw_0074.ogg"                  ,
		"raw_0075.ogg"                  ,
		"raw_0076.ogg"                  ,
		"raw_0077.ogg"                  ,
		"raw_0078.ogg"                  ,
		"raw_0079.ogg"                  ,
		"raw_0080.ogg"                  ,
		"raw_0081.ogg"                  ,
		"raw_0082.ogg"                  ,
		"raw_0083.ogg"                  ,
		"raw_0084.ogg"                  ,
		"raw_0085.ogg"                  ,
		"raw_0086.ogg"                  ,
		"raw_0087.ogg"                  ,
		"raw_0088.ogg"                  ,
		"raw_0089.ogg"                  ,
		"raw_0090.ogg"                  ,
		"raw_0091.ogg"                  ,
		"raw_0092.ogg"                  ,
		"raw_0093.ogg"                  ,
		"raw_0094.ogg"                  ,
		"raw_0095.ogg"                  ,
		"raw_0096.ogg"                  ,
		"raw_0097.ogg"                  ,
		"raw_0098.ogg"                  ,
		"raw_0099.ogg"                  ,
		"raw_0100.ogg"                  ,
		"raw_0101.ogg"                  ,
		"raw_0102.ogg"                  ,
		"raw_0103.ogg"                  ,
		"raw_0104.ogg"                  ,
		"raw_0105.ogg"                  ,
		"raw_0106.ogg"                  ,
		"raw_0107.ogg"                  ,
		"raw_0108.ogg"                  ,
		"raw_0109.ogg"                  ,
		"raw_0110.ogg"                  ,
		"raw_0111.ogg"                  ,
		"raw_0112.ogg"                  ,
		"raw_0113.ogg"                  ,
		"raw_0114.ogg"                  ,
		"raw_0115.ogg"                  ,
		"raw_0116.ogg"                  ,
		"raw_0117.ogg"                  ,
		"raw_0118.ogg"                  ,
		"raw_0119.ogg"                  ,
		"raw_0120.ogg"                  ,
		"raw_0121.ogg"                  ,
		"raw_0122.ogg"                  ,
		"raw_0123.ogg"                  ,
		"raw_0124.ogg"                  ,
		"raw_0125.ogg"                  ,
		"raw_0126.ogg"                  ,
		"raw_0127.ogg"                  ,
		"raw_0128.ogg"                  ,
		"raw_0129.ogg"                  ,
		"raw_0130.ogg"                  ,
		"raw_0131.ogg"                  ,
		"raw_0132.ogg"                  ,
		"raw_0133.ogg"                  ,
		"raw_0134.ogg"                  ,
		"raw_0135.ogg"                  ,
		"raw_0136.ogg"                  ,
		"raw_0137.ogg"                  ,
		"raw_0138.ogg"                  ,
		"raw_0139.ogg"                  ,
		"raw_0140.ogg"                  ,
		"raw_0141.ogg"                  ,
		"raw_0142.ogg"                  ,
		"raw_0143.ogg"                  ,
		"raw_0144.ogg"                  ,
		"raw_0145.ogg"                  ,
		"raw_0146.ogg"                  ,
		"raw_0147.ogg"                  ,
		"raw_0148.ogg"                  ,
		"raw_0149.ogg"                  ,
		"raw_0150.ogg"                  ,
		"raw_0151.ogg"                  ,
		"raw_0152.ogg"                  ,
		"raw_0153.ogg"                  ,
		"raw_0154.ogg"                  ,
		"raw_0155.ogg"                  ,
		"raw_0156.ogg"                  ,
		"raw_0157.ogg"                  ,
		"raw_0158.ogg"                  ,
		"raw_0159.ogg"                  ,
		"raw_0160.ogg"                  ,
		"raw_0161.ogg"                  ,
		"raw_0162.ogg"                  ,
		"raw_0163.ogg"                  ,
		"raw_0164.ogg"                  ,
		"raw_0165.ogg"                  ,
		"raw_0166.ogg"                  ,
		"raw_0167.ogg"                  ,
		"raw_0168.ogg"                  ,
		"raw_0169.ogg"                  ,
		"raw_0170.ogg"                  ,
		"raw_0171.ogg"                  ,
		"raw_0172.ogg"                  ,
		"raw_0173.ogg"                  ,
		"raw_0174.ogg"                  ,
		"raw_0175.ogg"                  ,
		"raw_0176.ogg"                  ,
		"raw_0177.ogg"                  ,
		"raw_0178.ogg"                  ,
		"raw_0179.ogg"                  ,
		"raw_0180.ogg"                  ,
		"raw_0181.ogg"                  ,
		"raw_0182.ogg"                  ,
		"raw_0183.ogg"                  ,
		"raw_0184.ogg"                  ,
		"raw_0185.ogg"                  ,
		"raw_0186.ogg"                  ,
		"raw_0187.ogg"                  ,
		"raw_0188.ogg"                  ,
		"raw_0189.ogg"                  ,
		"raw_0190.ogg"                  ,
		"raw_0191.ogg"                  ,
		"raw_0192.ogg"                  ,
		"raw_0193.ogg"                  ,
		"raw_0194.ogg"                  ,
		"raw_0195.ogg"                  ,
		"raw_0196.ogg"                  ,
		"raw_0197.ogg"                  ,
		"raw_0198.ogg"                  ,
		"raw_0199.ogg"                  ,
		"raw_0200.ogg"                  ,
		"raw_0201.ogg"                  ,
		"raw_0202.ogg"                  ,
		"raw_0203.ogg"                  ,
		"raw_0204.ogg"                  ,
		"raw_0205.ogg"                  ,
		"raw_0206.ogg"                  ,
		"raw_0207.ogg"                  ,
		"raw_0208.ogg"                  ,
		"raw_0209.ogg"                  ,
		"raw_0210.ogg"                  ,
		"raw_0211.ogg"                  ,
		"raw_0212.ogg"                  ,
		"raw_0213.ogg"                  ,
		"raw_0214.ogg"                  ,
		"raw_0215.ogg"                  ,
		"raw_0216.ogg"                  ,
		"raw_0217.ogg"                  ,
		"raw_0218.ogg"                  ,
		"raw_0219.ogg"                  ,
		"raw_0220.ogg"                  ,
		"raw_0221.ogg"                  ,
		"raw_0222.ogg"                  ,
		"raw_0223.ogg"                  ,
		"raw_0224.ogg"                  ,
		"raw_0225.ogg"                  ,
		"raw_0226.ogg"                  ,
		"raw_0227.ogg"                  ,
		"raw_0228.ogg"                  ,
		"raw_0229.ogg"                  ,
		"raw_0230.ogg"                  ,
		"raw_0231.ogg"                  ,
		"raw_0232.ogg"                  ,
		"raw_0233.ogg"                  ,
		"raw_0234.ogg"                  ,
		"raw_0235.ogg"                  ,
		"raw_0236.ogg"                  ,
		"raw_0237.ogg"                  ,
		"raw_0238.ogg"                  ,
		"raw_0239.ogg"                  ,
		"raw_0240.ogg"                  ,
		"raw_0241.ogg"                  ,
		"raw_0242.ogg"                  ,
		"raw_0243.ogg"                  ,
		"raw_0244.ogg"                  ,
		"raw_0245.ogg"                  ,
		"raw_0246.ogg"                  ,
		"raw_0247.ogg"                  ,
		"raw_0248.ogg"                  ,
		"raw_0249.ogg"                  ,
		"raw_0250.ogg"                  ,
		"raw_0251.ogg"                  ,
		"raw_0252.ogg"                  ,
		"raw_0253.ogg"                  ,
		"raw_0254.ogg"                  ,
		"raw_0255.ogg"                  ,
		"raw_0256.ogg"                  ,
		"raw_0257.ogg"                  ,
		"raw_0258.ogg"                  ,
		"raw_0259.ogg"                  ,
		"raw_0260.ogg"                  ,
		"raw_0261.ogg"                  ,
		"raw_0262.ogg"                  ,
		"raw_0263.ogg"                  ,
		"raw_0264.ogg"                  ,
		"raw_0265.ogg"                  ,
		"raw_0266.ogg"                  ,
		"raw_0267.ogg"                  ,
		"raw_0268.ogg"                  ,
		"raw_0269.ogg"                  ,
		"raw_0270.ogg"                  ,
		"raw_0271.ogg"                  ,
		"raw_0272.ogg"                  ,
		"raw_0273.ogg"                  ,
		"raw_0274.ogg"                  ,
		"raw_0275.ogg"                  ,
		"raw_0276.ogg"                  ,
		"raw_0277.ogg"                  ,
		"raw_0278.ogg"                  ,
		"raw_0279.ogg"                  ,
		"raw_0280.ogg"                  ,
		"raw_0281.ogg"                  ,
		"raw_0282.ogg"                  ,
		"raw_0283.ogg"                  ,
		"raw_0284.ogg"                  ,
		"raw_0285.ogg"                  ,
		"raw_0286.ogg"                  ,
		"raw_0287.ogg"                  ,
		"raw_0288.ogg"                  ,
		"raw_0289.ogg"                  ,
		"raw_0290.ogg"                  ,
		"raw_0291.ogg"                  ,
		"raw_0292.ogg"                  ,
		"raw_0293.ogg"                  ,
		"raw_0294.ogg"                  ,
		"raw_0295.ogg"                  ,
		"raw_0296.ogg"                  ,
		"raw_0297.ogg"                  ,
		"raw_0298.ogg"                  ,
		"raw_0299.ogg"                  ,
		"raw_0300.ogg"                  ,
		"raw_0301.ogg"                  ,
		"raw_0302.ogg"                  ,
		"raw_0303.ogg"                  ,
		"raw_0304.ogg"                  ,
		"raw_0305.ogg"                  ,
		"raw_0306.ogg"                  ,
		"raw_0307.ogg"                  ,
		"raw_0308.ogg"                  ,
		"raw_0309.ogg"                  ,
		"raw_0310.ogg"                  ,
		"raw_0311.ogg"                  ,
		"raw_0312.ogg"                  ,
		"raw_0313.ogg"                  ,
		"raw_0314.ogg"                  ,
		"raw_0315.ogg"                  ,
		"raw_0316.ogg"                  ,
		"raw_0317.ogg"                  ,
		"raw_0318.ogg"                  ,
		"raw_0319.ogg"                  ,
		"raw_0320.ogg"                  ,
		"raw_0321.ogg"                  ,
		"raw_0322.ogg"                  ,
		"raw_0323.ogg"                  ,
		"raw_0324.ogg"                  ,
		"raw_0325.ogg"                  ,
		"raw_0326.ogg"                  ,
		"raw_0327.ogg"                  ,
		"raw_0328.ogg"                  ,
		"raw_0329.ogg"                  ,
		"raw_0330.ogg"                  ,
		"raw_0331.ogg"                  ,
		"raw_0332.ogg"                  ,
		"raw_0333.ogg"                  ,
		"raw_0334.ogg"                  ,
		"raw_0335.ogg"                  ,
		"raw_0336.ogg"                  ,
		"raw_0337.ogg"                  ,
		"raw_0338.ogg"                  ,
		"raw_0339.ogg"                  ,
		"raw_0340.ogg"                  ,
		"raw_0341.ogg"                  ,
		"raw_0342.ogg"                  ,
		"raw_0343.ogg"                  ,
		"raw_0344.ogg"                  ,
		"raw_0345.ogg"                  ,
		"raw_0346.ogg"                  ,
		"raw_0347.ogg"                  ,
		"raw_0348.ogg"                  ,
		"raw_0349.ogg"                  ,
		"raw_0350.ogg"                  ,
		"raw_0351.ogg"                  ,
		"raw_0352.ogg"                  ,
		"raw_0353.ogg"                  ,
		"raw_0354.ogg"                  ,
		"raw_0355.ogg"                  ,
		"raw_0356.ogg"                  ,
		"raw_0357.ogg"                  ,
		"raw_0358.ogg"                  ,
		"raw_0359.ogg"                  ,
		"raw_0360.ogg"                  ,
		"raw_0361.ogg"                  ,
		"raw_0362.ogg"                  ,
		"raw_0363.ogg"                  ,
		"raw_0364.ogg"                  ,
		"raw_0365.ogg"                  ,
		"raw_0366.ogg"                  ,
		"raw_0367.ogg"                  ,
		"raw_0368.ogg"                  ,
		"raw_0369.ogg"                  ,
		"raw_0370.ogg"                  ,
		"raw_0371.ogg"                  ,
		"raw_0372.ogg"                  ,
		"raw_0373.ogg"                  ,
		"raw_0374.ogg"                  ,
		"raw_0375.ogg"                  ,
		"raw_0376.ogg"                  ,
		"raw_0377.ogg"                  ,
		"raw_0378.ogg"                  ,
		"raw_0379.ogg"                  ,
		"raw_0380.ogg"                  ,
		"raw_0381.ogg"                  ,
		"raw_0382.ogg"                  ,
		"raw_0383.ogg"                  ,
		"raw_0384.ogg"                  ,
		"raw_0385.ogg"                  ,
		"raw_0386.ogg"                  ,
		"raw_0387.ogg"                  ,
		"raw_0388.ogg"                  ,
		"raw_0389.ogg"                  ,
		"raw_0390.ogg"                  ,
		"raw_0391.ogg"                  ,
		"raw_0392.ogg"                  ,
		"raw_0393.ogg"                  ,
		"raw_0394.ogg"                  ,
		"raw_0395.ogg"                  ,
		"raw_0396.ogg"                  ,
		"raw_0397.ogg"                  ,
		"raw_0398.ogg"                  ,
		"raw_0399.ogg"                  ,
		"raw_0400.ogg"                  ,
		"raw_0401.ogg"                  ,
		"raw_0402.ogg"                  ,
		"raw_0403.ogg"                  ,
		"raw_0404.ogg"                  ,
		"raw_0405.ogg"                  ,
		"raw_0406.ogg"                  ,
		"raw_0407.ogg"                  ,
		"raw_0408.ogg"                  ,
		"raw_0409.ogg"                  ,
		"raw_0410.ogg"                  ,
		"raw_0411.ogg"                  ,
		"raw_0412.ogg"                  ,
		"raw_0413.ogg"                  ,
		"raw_0414.ogg"                  ,
		"raw_0415.ogg"                  ,
		"raw_0416.ogg"                  ,
		"raw_0417.ogg"                  ,
		"raw_0418.ogg"                  ,
		"raw_0419.ogg"                  ,
		"raw_0420.ogg"                  ,
		"raw_0421.ogg"                  ,
		"raw_0422.ogg"                  ,
		"raw_0423.ogg"                  ,
		"raw_0424.ogg"                  ,
		"raw_0425.ogg"                  ,
		"raw_0426.ogg"                  ,
		"raw_0427.ogg"                  ,
		"raw_0428.ogg"                  ,
		"raw_0429.ogg"                  ,
		"raw_0430.ogg"                  ,
		"raw_0431.ogg"                  ,
		"raw_0432.ogg"                  ,
		"raw_0433.ogg"                  ,
		"raw_0434.ogg"                  ,
		"raw_0435.ogg"                  ,
		"raw_0436.ogg"                  ,
		"raw_0437.ogg"                  ,
		"raw_0438.ogg"                  ,
		"raw_0439.ogg"                  ,
		"raw_0440.ogg"                  ,
		"raw_0441.ogg"                  ,
		"raw_0442.ogg"                  ,
		"raw_0443.ogg"                  ,
		"raw_0444.ogg"                  ,
		"raw_0445.ogg"                  ,
		"raw_0446.ogg"                  ,
		"raw_0447.ogg"                  ,
		"raw_0448.ogg"                  ,
		"raw_0449.ogg"                  ,
		"raw_0450.ogg"                  ,
		"raw_0451.ogg"                  ,
		"raw_0452.ogg"                  ,
		"raw_0453.ogg"                  ,
		"raw_0454.ogg"                  ,
		"raw_0455.ogg"                  ,
		"raw_0456.ogg"                  ,
		"raw_0457.ogg"                  ,
		"raw_0458.ogg"                  ,
		"raw_0459.ogg"                  ,
		"raw_0460.ogg"                  ,
		"raw_0461.ogg"                  ,
		"raw_0462.ogg"                  ,
		"raw_0463.ogg"                  ,
		"raw_0464.ogg"                  ,
		"raw_0465.ogg"                  ,
		"raw_0466.ogg"                  ,
		"raw_0467.ogg"                  ,
		"raw_0468.ogg"                  ,
		"raw_0469.ogg"                  ,
		"raw_0470.ogg"                  ,
		"raw_0471.ogg"                  ,
		"raw_0472.ogg"                  ,
		"raw_0473.ogg"                  ,
		"raw_0474.ogg"                  ,
		"raw_0475.ogg"                  ,
		"raw_0476.ogg"                  ,
		"raw_0477.ogg"                  ,
		"raw_0478.ogg"                  ,
		"raw_0479.ogg"                  ,
		"raw_0480.ogg"                  ,
		"raw_0481.ogg"                  ,
		"raw_0482.ogg"                  ,
		"raw_0483.ogg"                  ,
		"raw_0484.ogg"                  ,
		"raw_0485.ogg"                  ,
		"raw_0486.ogg"                  ,
		"raw_0487.ogg"                  ,
		"raw_0488.ogg"                  ,
		"raw_0489.ogg"                  ,
		"raw_0490.ogg"                  ,
		"raw_0491.ogg"                  ,
		"raw_0492.ogg"                  ,
		"raw_0493.ogg"                  ,
		"raw_0494.ogg"                  ,
		"raw_0495.ogg"                  ,
		"raw_0496.ogg"                  ,
		"raw_0497.ogg"                  ,
		"raw_0498...).ogg"              ,
		"raw_0498.ogg"                  ,
		"raw_0499...).ogg"              ,
		"raw_0500...).ogg"              ,
		"raw_0500.ogg"                  ,
		"raw_0501.ogg"                  ,
		"raw_0502.ogg"                  ,
		"raw_0503.ogg"                  ,
		"raw_0504.ogg"                  ,
		"raw_0505.ogg"                  ,
		"raw_0506.ogg"                  ,
		"raw_0507.ogg"                  ,
		"raw_0508.ogg"                  ,
		"raw_0509.ogg"                  ,
		"raw_0510.ogg"                  ,
		"raw_0511.ogg"                  ,
		"raw_0512.ogg"                  ,
		"raw_0513.ogg"                  ,
		"raw_0514.ogg"                  ,
		"raw_0515.ogg"                  ,
		"raw_0516.ogg"                  ,
		"raw_0517.ogg"                  ,
		"raw_0518.ogg"                  ,
		"raw_0519.ogg"                  ,
		"raw_0520.ogg"                  ,
		"raw_0521.ogg"                  ,
		"raw_0522.ogg"                  ,
		"raw_0523.ogg"                  ,
		"raw_0524.ogg"                  ,
		"raw_0525.ogg"                  ,
		"raw_0526.ogg"                  ,
		"raw_0527.ogg"                  ,
		"raw_0528.ogg"                  ,
		"raw_0529.ogg"                  ,
		"raw_0530.ogg"                  ,
		"raw_0531.ogg"                  ,
		"raw_0532.ogg"                  ,
		"raw_0533.ogg"                  ,
		"raw_0534.ogg"                  ,
		"raw_0535.ogg"                  ,
		"raw_0536.ogg"                  ,
		"raw_0537.ogg"                  ,
		"raw_0538.ogg"                  ,
		"raw_0539.ogg"                  ,
		"raw_0540.ogg"                  ,
		"raw_0541.ogg"                  ,
		"raw_0542.ogg"                  ,
		"raw_0543.ogg"                  ,
		"raw_0544.ogg"                  ,
		"raw_0545.ogg"                  ,
		"raw_0546.ogg"                  ,
		"raw_0547.ogg"                  ,
		"raw_0548.ogg"                  ,
		"raw_0549.ogg"                  ,
		"raw_0550.ogg"                  ,
		"raw_0551.ogg"                  ,
		"raw_0552.ogg"                  ,
		"raw_0553.ogg"                  ,
		"raw_0554.ogg"                  ,
		"raw_0555.ogg"                  ,
		"raw_0556.ogg"                  ,
		"raw_0557.ogg"                  ,
		"raw_0558.ogg"                  ,
		"raw_0559.ogg"                  ,
		"raw_0560.ogg"                  ,
		"raw_0561.ogg"                  ,
		"raw_0562.ogg"                  ,
		"raw_0563.ogg"                  ,
		"raw_0564.ogg"                  ,
		"raw_0565.ogg"                  ,
		"raw_0566.ogg"                  ,
		"raw_0567.ogg"                  ,
		"raw_0568.ogg"                  ,
		"raw_0569.ogg"                  ,
		"raw_0570.ogg"                  ,
		"raw_0571.ogg"                  ,
		"raw_0572.ogg"                  ,
		"raw_0573.ogg"                  ,
		"raw_0574.ogg"                  ,
		"raw_0575.ogg"                  ,
		"raw_0576.ogg"                  ,
		"raw_0577.ogg"                  ,
		"raw_0578.ogg"                  ,
		"raw_0579.ogg"                  ,
		"raw_0580.ogg"                  ,
		"raw_0581.ogg"                  ,
		"raw_0582.ogg"                  ,
		"raw_0583.ogg"                  ,
		"raw_0584.ogg"                  ,
		"raw_0585.ogg"                  ,
		"raw_0586.ogg"                  ,
		"raw_0587.ogg"                  ,
		"raw_0588.ogg"                  ,
		"raw_0589.ogg"                  ,
		"raw_0590.ogg"                  ,
		"raw_0591.ogg"                  ,
		"raw_0592.ogg"                  ,
		"raw_0593.ogg"                  ,
		"raw_0594.ogg"                  ,
		"raw_0595.ogg"                  ,
		"raw_0596.ogg"                  ,
		"raw_0597.ogg"                  ,
		"raw_0598.ogg"                  ,
		"raw_0599.ogg"                  ,
		"raw_0600.ogg"                  ,
		"raw_0601.ogg"                  ,
		"raw_0602.ogg"                  ,
		"raw_0603.ogg"                  ,
		"raw_0604.ogg"                  ,
		"raw_0605.ogg"                  ,
		"raw_0606.ogg"                  ,
		"raw_0607.ogg"                  ,
		"raw_0608.ogg"                  ,
		"raw_0609.ogg"                  ,
		"raw_0610.ogg"                  ,
		"raw_0611.ogg"                  ,
		"raw_0612.ogg"                  ,
		"raw_0613.ogg"                  ,
		"raw_0614.ogg"                  ,
		"raw_0615.ogg"                  ,
		"raw_0616.ogg"                  ,
		"raw_0617.ogg"                  ,
		"raw_0618.ogg"                  ,
		"raw_0619.ogg"                  ,
		"raw_0620.ogg"                  ,
		"raw_0621.ogg"                  ,
		"raw_0622.ogg"                  ,
		"raw_0623.ogg"                  ,
		"raw_0624.ogg"                  ,
		"raw_0625...).ogg"              ,
		"raw_0625.ogg"                  ,
		"raw_0626...).ogg"              ,
		"raw_0627...).ogg"              ,
		"raw_0627.ogg"                  ,
		"raw_0628.ogg"                  ,
		"raw_0629.ogg"                  ,
		"raw_0630.ogg"                  ,
		"raw_0631.ogg"                  ,
		"raw_0632.ogg"                  ,
		"raw_0633.ogg"                  ,
		"raw_0634.ogg"                  ,
		"raw_0635.ogg"                  ,
		"raw_0636.ogg"                  ,
		"raw_0637.ogg"                  ,
		"raw_0638.ogg"                  ,
		"raw_0639.ogg"                  ,
		"raw_0640.ogg"                  ,
		"raw_0641.ogg"                  ,
		"raw_0642.ogg"                  ,
		"raw_0643.ogg"                  ,
		"raw_0644.ogg"                  ,
		"raw_0645.ogg"                  ,
		"raw_0646.ogg"                  ,
		"raw_0647.ogg"                  ,
		"raw_0648.ogg"                  ,
		"raw_0649.ogg"                  ,
		"raw_0650.ogg"                  ,
		"raw_0651.ogg"                  ,
		"raw_0652.ogg"                  ,
		"raw_0653.ogg"                  ,
		"raw_0654.ogg"                  ,
		"raw_0655.ogg"                  ,
		"raw_0656.ogg"                  ,
		"raw_0657.ogg"                  ,
		"raw_0658.ogg"                  ,
		"raw_0659.ogg"                  ,
		"raw_0660.ogg"                  ,
		"raw_0661.ogg"                  ,
		"raw_0662.ogg"                  ,
		"raw_0663.ogg"                  ,
		"raw_0664.ogg"                  ,
		"raw_0665.ogg"                  ,
		"raw_0666.ogg"                  ,
		"raw_0667.ogg"                  ,
		"raw_0668.ogg"                  ,
		"raw_0669.ogg"                  ,
		"raw_0670.ogg"                  ,
		"raw_0671.ogg"                  ,
		"raw_0672.ogg"                  ,
		"raw_0673.ogg"                  ,
		"raw_0674.ogg"                  ,
		"raw_0675.ogg"                  ,
		"raw_0676.ogg"                  ,
		"raw_0677.ogg"                  ,
		"raw_0678.ogg"                  ,
		"raw_0679.ogg"                  ,
		"raw_0680.ogg"                  ,
		"raw_0681.ogg"                  ,
		"raw_0682.ogg"                  ,
		"raw_0683.ogg"                  ,
		"raw_0684.ogg"                  ,
		"raw_0685.ogg"                  ,
		"raw_0686.ogg"                  ,
		"raw_0687.ogg"                  ,
		"raw_0688.ogg"                  ,
		"raw_0689.ogg"                  ,
		"raw_0690.ogg"                  ,
		"raw_0691.ogg"                  ,
		"raw_0692.ogg"                  ,
		"raw_0693.ogg"                  ,
		"raw_0694.ogg"                  ,
		"raw_0695.ogg"                  ,
		"raw_0696.ogg"                  ,
		"raw_0697.ogg"                  ,
		"raw_0698.ogg"                  ,
		"raw_0699.ogg"                  ,
		"raw_0700.ogg"                  ,
		"raw_0701.ogg"                  ,
		"raw_0702.ogg"                  ,
		"raw_0703.ogg"                  ,
		"raw_0704.ogg"                  ,
		"raw_0705.ogg"                  ,
		"raw_0706.ogg"                  ,
		"raw_0707.ogg"                  ,
		"raw_0708.ogg"                  ,
		"raw_0709.ogg"                  ,
		"raw_0710.ogg"                  ,
		"raw_0711.ogg"                  ,
		"raw_0712.ogg"                  ,
		"raw_0713.ogg"                  ,
		"raw_0714.ogg"                  ,
		"raw_0715...).ogg"              ,
		"raw_0715.ogg"                  ,
		"raw_0716...).ogg"              ,
		"raw_0717...).ogg"              ,
		"raw_0718...).ogg"              ,
		"raw_0718.ogg"                  ,
		"raw_0719.ogg"                  ,
		"raw_0720...).ogg"              ,
		"raw_0720.ogg"                  ,
		"raw_0721...).ogg"              ,
		"raw_0721.ogg"                  ,
		"raw_0722.ogg"                  ,
		"raw_0723.ogg"                  ,
		"raw_0724.ogg"                  ,
		"raw_0725.ogg"                  ,
		"raw_0726.ogg"                  ,
		"raw_0727.ogg"                  ,
		"raw_0728.ogg"                  ,
		"raw_0729.ogg"                  ,
		"raw_0730.ogg"                  ,
		"raw_0731.ogg"                  ,
		"raw_0732.ogg"                  ,
		"raw_0733.ogg"                  ,
		"raw_0734.ogg"                  ,
		"raw_0735.ogg"                  ,
		"raw_0736.ogg"                  ,
		"raw_0737.ogg"                  ,
		"raw_0738.ogg"                  ,
		"raw_0739.ogg"                  ,
		"raw_0740.ogg"                  ,
		"raw_0741.ogg"                  ,
		"raw_0742.ogg"                  ,
		"raw_0743.ogg"                  ,
		"raw_0744.ogg"                  ,
		"raw_0745.ogg"                  ,
		"raw_0746.ogg"                  ,
		"raw_0747.ogg"                  ,
		"raw_0748.ogg"                  ,
		"raw_0749.ogg"                  ,
		"raw_0750.ogg"                  ,
		"raw_0751.ogg"                  ,
		"raw_0752.ogg"                  ,
		"raw_0753.ogg"                  ,
		"raw_0754.ogg"                  ,
		"raw_0755.ogg"                  ,
		"raw_0756.ogg"                  ,
		"raw_0757.ogg"                  ,
		"raw_0758.ogg"                  ,
		"raw_0759.ogg"                  ,
		"raw_0760.ogg"                  ,
		"raw_0761.ogg"                  ,
		"raw_0762.ogg"                  ,
		"raw_0763.ogg"                  ,
		"raw_0764.ogg"                  ,
		"raw_0765.ogg"                  ,
		"raw_0766.ogg"                  ,
		"raw_0767.ogg"                  ,
		"raw_0768.ogg"                  ,
		"raw_0769.ogg"                  ,
		"raw_0770.ogg"                  ,
		"raw_0771.ogg"                  ,
		"raw_0772.ogg"                  ,
		"raw_0773.ogg"                  ,
		"raw_0774.ogg"                  ,
		"raw_0775.ogg"                  ,
		"raw_0776.ogg"                  ,
		"raw_0777.ogg"                  ,
		"raw_0778.ogg"                  ,
		"raw_0779.ogg"                  ,
		"raw_0780.ogg"                  ,
		"raw_0781.ogg"                  ,
		"raw_0782.ogg"                  ,
		"raw_0783.ogg"                  ,
		"raw_0784.ogg"                  ,
		"raw_0785.ogg"                  ,
		"raw_0786.ogg"                  ,
		"raw_0787.ogg"                  ,
		"raw_0788.ogg"                  ,
		"raw_0789.ogg"                  ,
		"raw_0790.ogg"                  ,
		"raw_0791.ogg"                  ,
		"raw_0792.ogg"                  ,
		"raw_0793.ogg"                  ,
		"raw_0794.ogg"                  ,
		"raw_0795.ogg"                  ,
		"raw_0796.ogg"                  ,
		"raw_0797.ogg"                  ,
		"raw_0798.ogg"                  ,
		"raw_0799.ogg"                  ,
		"raw_0800.ogg"                  ,
		"raw_0801.ogg"                  ,
		"raw_0802.ogg"                  ,
		"raw_0803.ogg"                  ,
		"raw_0804.ogg"                  ,
		"raw_0805.ogg"                  ,
		"raw_0806.ogg"                  ,
		"raw_0807.ogg"                  ,
		"raw_0808.ogg"                  ,
		"raw_0809.ogg"                  ,
		"raw_0810.ogg"                  ,
		"raw_0811.ogg"                  ,
		"raw_0812.ogg"                  ,
		"raw_0813.ogg"                  ,
		"raw_0814.ogg"                  ,
		"raw_0815.ogg"                  ,
		"raw_0816.ogg"                  ,
		"raw_0817.ogg"                  ,
		"raw_0818.ogg"                  ,
		"raw_0819.ogg"                  ,
		"raw_0820.ogg"                  ,
		"raw_0821.ogg"                  ,
		"raw_0822.ogg"                  ,
		"raw_0823.ogg"                  ,
		"raw_0824.ogg"                  ,
		"raw_0825.ogg"                  ,
		"raw_0826.ogg"                  ,
		"raw_0827.ogg"                  ,
		"raw_0828.ogg"                  ,
		"raw_0829.ogg"                  ,
		"raw_0830.ogg"                  ,
		"raw_0831.ogg"                  ,
		"raw_0832.ogg"                  ,
		"raw_0833.ogg"                  ,
		"raw_0834.ogg"                  ,
		"raw_0835.ogg"                  ,
		"raw_0836.ogg"                  ,
		"raw_0837.ogg"                  ,
		"raw_0838.ogg"                  ,
		"raw_0839.ogg"                  ,
		"raw_0840.ogg"                  ,
		"raw_0841.ogg"                  ,
		"raw_0842.ogg"                  ,
		"raw_0843.ogg"                  ,
		"raw_0844.ogg"                  ,
		"raw_0845.ogg"                  ,
		"raw_0846.ogg"                  ,
		"raw_0847.ogg"                  ,
		"raw_0848.ogg"                  ,
		"raw_0849.ogg"                  ,
		"raw_0850.ogg"                  ,
		"raw_0851.ogg"                  ,
		"raw_0852.ogg"                  ,
		"raw_0853.ogg"                  ,
		"raw_0854.ogg"                  ,
		"raw_0855.ogg"                  ,
		"raw_0856.ogg"                  ,
		"raw_0857.ogg"                  ,
		"raw_0858.ogg"                  ,
		"raw_0859.ogg"                  ,
		"raw_0860.ogg"                  ,
		"raw_0861.ogg"                  ,
		"raw_0862.ogg"                  ,
		"raw_0863...).ogg"              ,
		"raw_0863.ogg"                  ,
		"raw_0864...).ogg"              ,
		"raw_0865...).ogg"              ,
		"raw_0865.ogg"                  ,
		"raw_0866.ogg"                  ,
		"raw_0867.ogg"                  ,
		"raw_0868.ogg"                  ,
		"raw_0869.ogg"                  ,
		"raw_0870.ogg"                  ,
		"raw_0871.ogg"                  ,
		"raw_0872.ogg"                  ,
		"raw_0873.ogg"                  ,
		"raw_0874.ogg"                  ,
		"raw_0875.ogg"                  ,
		"raw_0876.ogg"                  ,
		"raw_0877.ogg"                  ,
		"raw_0878.ogg"                  ,
		"raw_0879.ogg"                  ,
		"raw_0880.ogg"                  ,
		"raw_0881.ogg"                  ,
		"raw_0882.ogg"                  ,
		"raw_0883.ogg"                  ,
		"raw_0884.ogg"                  ,
		"raw_0885.ogg"                  ,
		"raw_0886.ogg"                  ,
		"raw_0887.ogg"                  ,
		"raw_0888.ogg"                  ,
		"raw_0889.ogg"                  ,
		"raw_0890.ogg"                  ,
		"raw_0891.ogg"                  ,
		"raw_0892.ogg"                  ,
		"raw_0893.ogg"                  ,
		"raw_0894.ogg"                  ,
		"raw_0895.ogg"                  ,
		"raw_0896.ogg"                  ,
		"raw_0897.ogg"                  ,
		"raw_0898.ogg"                  ,
		"raw_0899.ogg"                  ,
		"raw_0900.ogg"                  ,
		"raw_0901.ogg"                  ,
		"raw_0902...).ogg"              ,
		"raw_0902.ogg"                  ,
		"raw_0903...).ogg"              ,
		"raw_0903.ogg"                  ,
		"raw_0904.ogg"                  ,
		"raw_0905.ogg"                  ,
		"raw_0906.ogg"                  ,
		"raw_0907.ogg"                  ,
		"raw_0908.ogg"                  ,
		"raw_0909.ogg"                  ,
		"raw_0910.ogg"                  ,
		"raw_0911.ogg"                  ,
		"raw_0912.ogg"                  ,
		"raw_0913.ogg"                  ,
		"raw_0914.ogg"                  ,
		"raw_0915.ogg"                  ,
		"raw_0916.ogg"                  ,
		"raw_0917.ogg"                  ,
		"raw_0918.ogg"                  ,
		"raw_0919.ogg"                  ,
		"raw_0920.ogg"                  ,
		"raw_0921.ogg"                  ,
		"raw_0922.ogg"                  ,
		"raw_0923.ogg"                  ,
		"raw_0924.ogg"                  ,
		"raw_0925.ogg"                  ,
		"raw_0926.ogg"                  ,
		"raw_0927.ogg"                  ,
		"raw_0928.ogg"                  ,
		"raw_0929.ogg"                  ,
		"raw_0930.ogg"                  ,
		"raw_0931.ogg"                  ,
		"raw_0932.ogg"                  ,
		"raw_0933.ogg"                  ,
		"raw_0934.ogg"                  ,
		"raw_0935.ogg"                  ,
		"raw_0936.ogg"                  ,
		"raw_0937.ogg"                  ,
		"raw_0938.ogg"                  ,
		"raw_0939.ogg"                  ,
		"raw_0940.ogg"                  ,
		"raw_0941.ogg"                  ,
		"raw_0942.ogg"                  ,
		"raw_0943.ogg"                  ,
		"raw_0944.ogg"                  ,
		"raw_0945.ogg"                  ,
		"raw_0946.ogg"                  ,
		"raw_0947.ogg"                  ,
		"raw_0948.ogg"                  ,
		"raw_0949.ogg"                  ,
		"raw_0950.ogg"                  ,
		"raw_0951.ogg"                  ,
		"raw_0952.ogg"                  ,
		"raw_0953.ogg"                  ,
		"raw_0954.ogg"                  ,
		"raw_0955.ogg"                  ,
		"raw_0956.ogg"                  ,
		"raw_0957.ogg"                  ,
		"raw_0958.ogg"                  ,
		"raw_0959.ogg"                  ,
		"raw_0960.ogg"                  ,
		"raw_0961.ogg"                  ,
		"raw_0962.ogg"                  ,
		"raw_0963.ogg"                  ,
		"raw_0964.ogg"                  ,
		"raw_0965.ogg"                  ,
		"raw_0966.ogg"                  ,
		"raw_0967.ogg"                  ,
		"raw_0968.ogg"                  ,
		"raw_0969.ogg"                  ,
		"raw_0970.ogg"                  ,
		"raw_0971.ogg"                  ,
		"raw_0972.ogg"                  ,
		"raw_0973.ogg"                  ,
		"raw_0974.ogg"                  ,
		"raw_0975.ogg"                  ,
		"raw_0976.ogg"                  ,
		"raw_0977.ogg"                  ,
		"raw_0978.ogg"                  ,
		"raw_0979.ogg"                  ,
		"raw_0980.ogg"                  ,
		"raw_0981.ogg"                  ,
		"raw_0982.ogg"                  ,
		"raw_0983.ogg"                  ,
		"raw_0984.ogg"                  ,
		"raw_0985.ogg"                  ,
		"raw_0986.ogg"                  ,
		"raw_0987.ogg"                  ,
		"raw_0988.ogg"                  ,
		"raw_0989.ogg"                  ,
		"raw_0990.ogg"                  ,
		"raw_0991.ogg"                  ,
		"raw_0992.ogg"                  ,
		"raw_0993.ogg"                  ,
		"raw_0994.ogg"                  ,
		"raw_0995.ogg"                  ,
		"raw_0996.ogg"                  ,
		"raw_0997.ogg"                  ,
		"raw_0998.ogg"                  ,
		"raw_0999.ogg"                  ,
		"raw_1000.ogg"                  ,
		"raw_1001.ogg"                  ,
		"raw_1002.ogg"                  ,
		"raw_1003.ogg"                  ,
		"raw_1004.ogg"                  ,
		"raw_1005.ogg"                  ,
		"raw_1006.ogg"                  ,
		"raw_1007.ogg"                  ,
		"raw_1008...).ogg"              ,
		"raw_1008.ogg"                  ,
		"raw_1009...).ogg"              ,
		"raw_1009.ogg"                  ,
		"raw_1010.ogg"                  ,
		"raw_1011.ogg"                  ,
		"raw_1012.ogg"                  ,
		"raw_1013.ogg"                  ,
		"raw_1014.ogg"                  ,
		"raw_1015.ogg"                  ,
		"raw_1016.ogg"                  ,
		"raw_1017.ogg"                  ,
		"raw_1018.ogg"                  ,
		"raw_1019.ogg"                  ,
		"raw_1020.ogg"                  ,
		"raw_1021.ogg"                  ,
		"raw_1022.ogg"                  ,
		"raw_1023.ogg"                  ,
		"raw_1024.ogg"                  ,
		"raw_1025.ogg"                  ,
		"raw_1026.ogg"                  ,
		"raw_1027.ogg"                  ,
		"raw_1028.ogg"                  ,
		"raw_1029.ogg"                  ,
		"raw_1030.ogg"                  ,
		"raw_1031...).ogg"              ,
		"raw_1031.ogg"                  ,
		"raw_1032...).ogg"              ,
		"raw_1032.ogg"                  ,
		"raw_1033.ogg"                  ,
		"raw_1034.ogg"                  ,
		"raw_1035.ogg"                  ,
		"raw_1036.ogg"                  ,
		"raw_1037.ogg"                  ,
		"raw_1038.ogg"                  ,
		"raw_1039.ogg"                  ,
		"raw_1040.ogg"                  ,
		"raw_1041.ogg"                  ,
		"raw_1042.ogg"                  ,
		"raw_1043.ogg"                  ,
		"raw_1044.ogg"                  ,
		"raw_1045.ogg"                  ,
		"raw_1046.ogg"                  ,
		"raw_1047.ogg"                  ,
		"raw_1048.ogg"                  ,
		"raw_1049.ogg"                  ,
		"raw_1050.ogg"                  ,
		"raw_1051.ogg"                  ,
		"raw_1052.ogg"                  ,
		"raw_1053.ogg"                  ,
		"raw_1054.ogg"                  ,
		"raw_1055.ogg"                  ,
		"raw_1056.ogg"                  ,
		"raw_1057.ogg"                  ,
		"raw_1058.ogg"                  ,
		"raw_1059.ogg"                  ,
		"raw_1060.ogg"                  ,
		"raw_1061.ogg"                  ,
		"raw_1062.ogg"                  ,
		"raw_1063.ogg"                  ,
		"raw_1064.ogg"                  ,
		"raw_1065.ogg"                  ,
		"raw_1066.ogg"                  ,
		"raw_1067.ogg"                  ,
		"raw_1068.ogg"                  ,
		"raw_1069.ogg"                  ,
		"raw_1070.ogg"                  ,
		"raw_1071.ogg"                  ,
		"raw_1072.ogg"                  ,
		"raw_1073.ogg"                  ,
		"raw_1074.ogg"                  ,
		"raw_1075.ogg"                  ,
		"raw_1076.ogg"                  ,
		"raw_1077.ogg"                  ,
		"raw_1078.ogg"                  ,
		"raw_1079.ogg"                  ,
		"raw_1080.ogg"                  ,
		"raw_1081.ogg"                  ,
		"raw_1082.ogg"                  ,
		"raw_1083.ogg"                  ,
		"raw_1084.ogg"                  ,
		"raw_1085.ogg"                  ,
		"raw_1086.ogg"                  ,
		"raw_1087.ogg"                  ,
		"raw_1088.ogg"                  ,
		"raw_1089.ogg"                  ,
		"raw_1090.ogg"                  ,
		"raw_1091.ogg"                  ,
		"raw_1092.ogg"                  ,
		"raw_1093.ogg"                  ,
		"raw_1094.ogg"                  ,
		"raw_1095.ogg"                  ,
		"raw_1096.ogg"                  ,
		"raw_1097.ogg"                  ,
		"raw_1098.ogg"                  ,
		"raw_1099.ogg"                  ,
		"raw_1100.ogg"                  ,
		"raw_1101.ogg"                  ,
		"raw_1102.ogg"                  ,
		"raw_1103.ogg"                  ,
		"raw_1104.ogg"                  ,
		"raw_1105.ogg"                  ,
		"raw_1106.ogg"                  ,
		"raw_1107.ogg"                  ,
		"raw_1108.ogg"                  ,
		"raw_1109.ogg"                  ,
		"raw_1110.ogg"                  ,
		"raw_1111.ogg"                  ,
		"raw_1112.ogg"                  ,
		"raw_1113.ogg"                  ,
		"raw_1114.ogg"                  ,
		"raw_1115.ogg"                  ,
		"raw_1116.ogg"                  ,
		"raw_1117.ogg"                  ,
		"raw_1118.ogg"                  ,
		"raw_1119.ogg"                  ,
		"raw_1120.ogg"                  ,
		"raw_1121.ogg"                  ,
		"raw_1122.ogg"                  ,
		"raw_1123.ogg"                  ,
		"raw_1124.ogg"                  ,
		"raw_1125.ogg"                  ,
		"raw_1126.ogg"                  ,
		"raw_1127.ogg"                  ,
		"raw_1128.ogg"                  ,
		"raw_1129.ogg"                  ,
		"raw_1130.ogg"                  ,
		"raw_1131.ogg"                  ,
		"raw_1132.ogg"                  ,
		"raw_1133.ogg"                  ,
		"raw_1134.ogg"                  ,
		"raw_1135.ogg"                  ,
		"raw_1136.ogg"                  ,
		"raw_1137.ogg"                  ,
		"raw_1138.ogg"                  ,
		"raw_1139.ogg"                  ,
		"raw_1140.ogg"                  ,
		"raw_1141.ogg"                  ,
		"raw_1142.ogg"                  ,
		"raw_1143.ogg"                  ,
		"raw_1144.ogg"                  ,
		"raw_1145.ogg"                  ,
		"raw_1146.ogg"                  ,
		"raw_1147.ogg"                  ,
		"raw_1148.ogg"                  ,
		"raw_1149.ogg"                  ,
		"raw_1150.ogg"                  ,
		"raw_1151.ogg"                  ,
		"raw_1152.ogg"                  ,
		"raw_1153.ogg"                  ,
		"raw_1154.ogg"                  ,
		"raw_1155.ogg"                  ,
		"raw_1156.ogg"                  ,
		"raw_1157.ogg"                  ,
		"raw_1158.ogg"                  ,
		"raw_1159.ogg"                  ,
		"raw_1160.ogg"                  ,
		"raw_1161.ogg"                  ,
		"raw_1162.ogg"                  ,
		"raw_1163.ogg"                  ,
		"raw_1164.ogg"                  ,
		"raw_1165.ogg"                  ,
		"raw_1166.ogg"                  ,
		"raw_1167.ogg"                  ,
		"raw_1168.ogg"                  ,
		"raw_1169.ogg"                  ,
		"raw_1170.ogg"                  ,
		"raw_1171.ogg"                  ,
		"raw_1172.ogg"                  ,
		"raw_1173.ogg"                  ,
		"raw_1174.ogg"                  ,
		"raw_1175.ogg"                  ,
		"raw_1176.ogg"                  ,
		"raw_1177.ogg"                  ,
		"raw_1178.ogg"                  ,
		"raw_1179.ogg"                  ,
		"raw_1180.ogg"                  ,
		"raw_1181.ogg"                  ,
		"raw_1182.ogg"                  ,
		"raw_1183.ogg"                  ,
		"raw_1184.ogg"                  ,
		"raw_1185.ogg"                  ,
		"raw_1186.ogg"                  ,
		"raw_1187.ogg"                  ,
		"raw_1188.ogg"                  ,
		"raw_1189.ogg"                  ,
		"raw_1190.ogg"                  ,
		"raw_1191.ogg"                  ,
		"raw_1192.ogg"                  ,
		"raw_1193.ogg"                  ,
		"raw_1194.ogg"                  ,
		"raw_1195.ogg"                  ,
		"raw_1196.ogg"                  ,
		"raw_1197.ogg"                  ,
		"raw_1198.ogg"                  ,
		"raw_1199.ogg"                  ,
		"raw_1200.ogg"                  ,
		"raw_1201.ogg"                  ,
		"raw_1202.ogg"                  ,
		"raw_1203.ogg"                  ,
		"raw_1204.ogg"                  ,
		"raw_1205.ogg"                  ,
		"sounds.bar"                    ,
		"SP.bar"                        ,
		"sprites.bar"                   ,
		"strings.bar"                   ,
		"t00.mv"                        ,
		"t01.mv"                        ,
		"t02.mv"                        ,
		"t03.mv"                        ,
		"t04.mv"                        ,
		"t05.mv"                        ,
		"t06.mv"                        ,
		"t07.mv"                        ,
		"t08.mv"                        ,
		"t09.mv"                        ,
		"t10.mv"                        ,
		"t11.mv"                        ,
		"textures"                      ,
		"textureslib.bar"               ,
		"UK.bar"                        ,
		"window"
	};
	/**
	 * Expected byte length of each file, at the same index as its name. A file counts as installed
	 * only when its length on disk is exactly this value, and the sizes of earlier entries give
	 * each file's offset in the master stream, so a name added or removed needs a matching size at
	 * the same position. A 0 entry yields an empty file.
	 */
	int[] mResourcesFilesSize =
	{
		    15637,
		     2202,
		   159880,
		   161298,
		  4757203,
		  5038033,
		      496,
		 10595399,
		   151312,
		    89028,
		    80033,
		   104072,
		   117703,
		   127661,
		   117347,
		   147586,
		    83077,
		   213597,
		   226474,
		    81483,
		    67164,
		    83752,
		    34720,
		     8231,
		  4917760,
		 12410844,
		     3606,
		   439003,
		   360502,
		   340849,
		   457417,
		   339760,
		   413258,
		   159534,
		    89955,
		    74795,
		    58731,
		    57091,
		    32793,
		    32005,
		   104700,
		    61706,
		   554595,
		     8661,
		    19745,
		     6851,
		     9927,
		    14835,
		     8289,
		    28889,
		   717561,
		    12990,
		    13098,
		    13004,
		    99935,
		   106489,
		    97218,
		   110399,
		    11777,
		     9553,
		     8763,
		     8718,
		    16884,
		     5861,
		   137902,
		    29782,
		    29402,
		    32584,
		    28561,
		    67775,
		   200620,
		   229866,
		   122518,
		    59147,
		   228735,
		   175315,
		     9022,
		     8974,
		     5618,
		     9438,
		    11485,
		     7909,
		     9443,
		    12368,
		     6600,
		    37408,
		    54701,
		        0,
		        0,
		        0,
		    31149,
		    28336,
		    74829,
		   107372,
		    92239,
		   102019,
		    96030,
		     5309,
		     6674,
		     5359,
		     6232,
		     7103,
		     5407,
		     5407,
		     5385,
		     5131,
		     5236,
		    16416,
		     4854,
		     9300,
		     7672,
		     9218,
		     4447,
		     4443,
		     4702,
		     4359,
		     4549,
		     6044,
		     6812,
		     5202,
		     6815,
		    14919,
		     7813,
		     8424,
		     9786,
		     9932,
		     5603,
		     5378,
		     6765,
		     6482,
		     7601,
		     9307,
		     4975,
		     4857,
		     4723,
		     4991,
		     5245,
		     5125,
		    13609,
		     5744,
		     4416,
		     7087,
		     6886,
		     7405,
		     6525,
		     4898,
		     4944,
		     5883,
		     6673,
		    15449,
		     7523,
		    10657,
		    11435,
		    14491,
		     5316,
		     5590,
		     5120,
		     4708,
		     4971,
		     4705,
		     7131,
		     7334,
		     7201,
		     5723,
		     5107,
		     5087,
		    10854,
		     5746,
		     5801,
		    12506,
		     6158,
		     5487,
		     4635,
		     5039,
		     5381,
		     6974,
		     6383,
		     7089,
		     7895,
		     7698,
		     6377,
		    15919,
		    22049,
		     6744,
		     8708,
		     8188,
		     8335,
		     8027,
		    18947,
		     5608,
		     4782,
		     6870,
		     4952,
		     5383,
		     6238,
		     6105,
		     6192,
		     7603,
		     6903,
		     6959,
		     6611,
		     6648,
		     8627,
		    30944,
		    28417,
		    25867,
		        0,
		        0,
		        0,
		        0,
		    12781,
		    26604,
		    18440,
		    28335,
		    18545,
		    20601,
		     8368,
		    16918,
		    14572,
		    14173,
		        0,
		    19650,
		    24246,
		    11569,
		        0,
		    24634,
		    21326,
		    22360,
		    22347,
		    28044,
		        0,
		        0,
		        0,
		    29284,
		    31506,
		    19391,
		    15336,
		    18140,
		    21763,
		    26363,
		    27145,
		     9666,
		    22068,
		    18993,
		    11618,
		    37235,
		     9294,
		    39111,
		    48279,
		    23471,
		    24470,
		    38837,
		    26856,
		    33758,
		    27203,
		     8954,
		    24738,
		    16741,
		    19542,
		    28018,
		    22455,
		    40525,
		    29164,
		    13767,
		    31853,
		    26716,
		    36486,
		    32652,
		    28920,
		    19143,
		    32469,
		    31120,
		    35806,
		    43729,
		    30873,
		    44729,
		    46024,
		    37130,
		    16831,
		    43306,
		    30650,
		    37323,
		        0,
		        0,
		        0,
		        0,
		    12348,
		    14084,
		    15867,
		        0,
		    16579,
		    34265,
		    31888,
		    23640,
		    29570,
		     8230,
		    18422,
		    20304,
		    15489,
		    24592,
		    18387,
		    17289,
		    23400,
		        0,
		    31106,
		    23266,
		    24143,
		    13790,
		    14100,
		    13506,
		    36545,
		    37387,
		     8016,
		    31332,
		    21796,
		    20870,
		     9469,
		    29789,
		    12978,
		    16758,
		        0,
		        0,
		    23063,
		        0,
		    16029,
		    14914,
		    31969,
		    30033,
		    30228,
		    33444,
		    14802,
		    13861,
		    18783,
		    16687,
		    32115,
		    31011,
		    28890,
		    19189,
		    17348,
		    30617,
		    28098,
		    16058,
		     7431,
		    18598,
		    13683,
		    21260,
		    33124,
		    16612,
		    34497,
		    17044,
		        0,
		        0,
		    18463,
		    15412,
		    19738,
		    31688,
		    20788,
		    15870,
		    17400,
		    16432,
		    12441,
		     9746,
		    21389,
		    12401,
		    18594,
		    20762,
		    28916,
		    24255,
		    34460,
		    12310,
		    10652,
		     8194,
		    23711,
		    18203,
		    13142,
		    25598,
		    20338,
		    21663,
		    23291,
		    36104,
		    12296,
		     7535,
		    32304,
		    26319,
		    12781,
		    28089,
		     8878,
		    19068,
		    15948,
		    23450,
		    13373,
		    31893,
		    19162,
		    30217,
		    47679,
		    27031,
		        0,
		    28798,
		        0,
		     8796,
		    21246,
		     8611,
		    10991,
		    29568,
		    29103,
		    20344,
		    29107,
		    17049,
		    19285,
		    23743,
		    18052,
		    24582,
		    14584,
		    14081,
		    12807,
		    17285,
		        0,
		        0,
		        0,
		    27938,
		    10699,
		    13441,
		    25775,
		     9586,
		    25070,
		    22445,
		    10737,
		    12284,
		    39127,
		    30001,
		    22303,
		    25278,
		    25389,
		    12929,
		    24729,
		    32998,
		    38962,
		    28608,
		    21826,
		    27595,
		    25436,
		    25964,
		    10197,
		    31848,
		    22886,
		    28868,
		    34237,
		    34174,
		    10721,
		    38701,
		    28992,
		    29328,
		    11303,
		    35335,
		    41497,
		    35885,
		    17978,
		     9382,
		    24743,
		    20203,
		    17879,
		    26034,
		    25541,
		    25089,
		    18437,
		    28082,
		    18049,
		    39063,
		    28971,
		    20079,
		    23073,
		    20570,
		    17410,
		    20773,
		        0,
		    17844,
		    31363,
		    16177,
		    24804,
		    24736,
		    31588,
		    21997,
		    32455,
		    21577,
		    26202,
		    20012,
		    16437,
		    25861,
		    14545,
		    15265,
		    13499,
		    14517,
		     9528,
		    27609,
		    22038,
		    13805,
		    17493,
		    21361,
		    17486,
		        0,
		    16376,
		    13489,
		    17524,
		    33170,
		    17484,
		     8478,
		    28997,
		    24685,
		    15406,
		    25584,
		    23281,
		    19616,
		    12017,
		    22260,
		    27354,
		    16951,
		        0,
		        0,
		        0,
		        0,
		    25147,
		    24671,
		    17841,
		    21574,
		    13852,
		    22922,
		        0,
		    22922,
		    24407,
		    15722,
		    15722,
		    19487,
		    21035,
		    27024,
		    20409,
		    10315,
		    14978,
		    10745,
		        0,
		        0,
		    17225,
		    19890,
		    12609,
		    26499,
		    22533,
		    22653,
		    16345,
		    16041,
		    12677,
		    12693,
		    17622,
		        0,
		    18751,
		    19559,
		     6420,
		    15931,
		    24809,
		    17374,
		    18601,
		    15927,
		    25292,
		    14613,
		    10802,
		    13756,
		    23151,
		    33701,
		    29927,
		    35504,
		    25102,
		    28903,
		    28539,
		    18335,
		    26593,
		    15250,
		    36383,
		    10881,
		    29352,
		    29767,
		     8426,
		    12683,
		    29804,
		    37076,
		    38520,
		    24555,
		    26419,
		    29399,
		    29269,
		    15616,
		    23813,
		    23578,
		    20194,
		    20352,
		    19461,
		    19980,
		    22015,
		    26730,
		    13155,
		    22231,
		    19059,
		     8813,
		    14297,
		    18136,
		    25062,
		     7704,
		    21550,
		    28446,
		    25048,
		    28896,
		    23310,
		    23161,
		    17001,
		    19513,
		    27481,
		    31594,
		    21281,
		     9591,
		    24769,
		    25182,
		    12333,
		    12557,
		    11011,
		    25808,
		    15551,
		    21790,
		    13399,
		    15734,
		    18997,
		    11984,
		    22614,
		    22983,
		    17073,
		    13993,
		    27834,
		    26763,
		    16256,
		    14882,
		    11478,
		    19880,
		    22578,
		    20927,
		    27918,
		    16226,
		    22921,
		    27751,
		    17078,
		    18634,
		    26895,
		    27285,
		    29025,
		    31315,
		    23380,
		    20411,
		     7661,
		    17822,
		    30635,
		    12685,
		    30635,
		    18595,
		    12662,
		    12662,
		    13327,
		    14996,
		    12532,
		    20312,
		    21874,
		    11002,
		    23758,
		    26131,
		    19761,
		    18858,
		    13065,
		    11655,
		    11540,
		    10007,
		    15555,
		    16043,
		    16678,
		    14206,
		    17825,
		    20770,
		    15597,
		    16800,
		    21981,
		    13560,
		    17381,
		    16395,
		    22187,
		    16119,
		    15273,
		    12763,
		    18043,
		    22146,
		    15118,
		    20090,
		    14831,
		    22349,
		    18172,
		    22849,
		     8265,
		     8255,
		    12840,
		    18037,
		    21194,
		    20196,
		    20562,
		    15904,
		    18328,
		    20540,
		    12165,
		    22333,
		    25249,
		    17470,
		    21342,
		    23236,
		    16100,
		    17099,
		    14793,
		    19620,
		    22086,
		    21830,
		    24045,
		    36867,
		    29412,
		    22719,
		    27403,
		    15723,
		    19947,
		    30273,
		    13240,
		    23304,
		    25626,
		    14883,
		    20560,
		    18976,
		    15179,
		    26349,
		     9751,
		    13066,
		    18214,
		    17555,
		    11807,
		    26873,
		    20205,
		    20180,
		    28868,
		    23289,
		    18728,
		    14905,
		    18728,
		    13905,
		    22275,
		    21857,
		    21857,
		    28365,
		    21116,
		    28365,
		    19288,
		    19288,
		    19810,
		    21215,
		    11731,
		    17232,
		    21706,
		        0,
		        0,
		        0,
		        0,
		        0,
		        0,
		        0,
		        0,
		        0,
		        0,
		    25584,
		    24693,
		    34784,
		    23708,
		    29081,
		    19119,
		    21109,
		    14444,
		    16782,
		    22295,
		    15032,
		    29494,
		    23590,
		    28000,
		    29024,
		    29041,
		    13932,
		    28519,
		    34302,
		     8002,
		    22611,
		     9823,
		     8317,
		    11086,
		    37338,
		    16358,
		    23547,
		    18468,
		    17035,
		    22853,
		    14732,
		    25828,
		    15831,
		    23299,
		    10683,
		    13891,
		    17441,
		    29074,
		    18717,
		    11302,
		    32976,
		    26121,
		    24811,
		    13662,
		    36533,
		    27370,
		    16544,
		    26027,
		    19843,
		    32063,
		    13368,
		    22706,
		    15961,
		    24054,
		    10372,
		    27983,
		    20953,
		    14897,
		    22282,
		    22425,
		    16948,
		    16231,
		    16191,
		    24211,
		    12053,
		    13113,
		     7904,
		    13828,
		     9167,
		    15848,
		    15028,
		    25983,
		    25787,
		    17706,
		    11854,
		    22574,
		    22264,
		    42082,
		     9003,
		    30175,
		    12352,
		    36097,
		    23445,
		    16718,
		    16551,
		    17782,
		    16786,
		    17751,
		    16561,
		    15734,
		    14543,
		    13176,
		    20974,
		    19243,
		     8884,
		    32270,
		    14989,
		    18671,
		     8317,
		    24588,
		    20789,
		    11061,
		    23559,
		    21278,
		     8879,
		    33549,
		     7012,
		    27759,
		    39556,
		     8218,
		    32633,
		    19006,
		    23438,
		    25885,
		    18321,
		    18541,
		    16443,
		    28572,
		    11815,
		    19759,
		    15432,
		    10969,
		    11325,
		        0,
		        0,
		    31721,
		        0,
		    31721,
		    18708,
		    28240,
		    28240,
		    16223,
		    17649,
		    13317,
		    11630,
		    15767,
		    17529,
		    20467,
		    15005,
		    20425,
		    14661,
		    18995,
		    12440,
		    11472,
		    16315,
		    18078,
		    13016,
		    21158,
		    13609,
		    12671,
		    13107,
		    21718,
		    21346,
		    23572,
		    19542,
		    15773,
		    11978,
		    19355,
		    24133,
		     7916,
		     7765,
		        0,
		        0,
		        0,
		        0,
		        0,
		    10556,
		        0,
		    10556,
		    11416,
		    11416,
		    12366,
		    18692,
		    12668,
		    17485,
		    13283,
		    19774,
		    10689,
		    20615,
		    24448,
		    14474,
		    21595,
		    12491,
		    15775,
		    12126,
		    17585,
		    16245,
		    12836,
		    11863,
		    16604,
		    20462,
		        0,
		        0,
		    12848,
		    14733,
		    19670,
		    12731,
		    22383,
		    15019,
		    17373,
		    17745,
		    19638,
		    23338,
		    17128,
		    18070,
		    15151,
		    13983,
		    17203,
		    10533,
		    17218,
		    24056,
		        0,
		        0,
		    16977,
		        0,
		        0,
		    20684,
		    13225,
		    19429,
		    10017,
		    13154,
		    23795,
		    20222,
		    19020,
		    10337,
		    18963,
		    19257,
		    20256,
		    14654,
		    17840,
		    17317,
		        0,
		    20400,
		    16519,
		    14235,
		    16045,
		    17031,
		    13465,
		    20113,
		    12308,
		    16018,
		    15983,
		    24785,
		    12350,
		    12682,
		    19380,
		    11821,
		    25263,
		    18286,
		    14299,
		    13410,
		    18236,
		    13593,
		    27499,
		    17395,
		    27582,
		    20838,
		    17353,
		    23395,
		    11177,
		    20023,
		    15174,
		    26657,
		    22264,
		    11083,
		    20144,
		    16411,
		    21763,
		    12727,
		    13693,
		    19952,
		    20188,
		    25121,
		    23624,
		    26683,
		    13715,
		    26894,
		    26683,
		    26894,
		    10595,
		    17161,
		    13960,
		    17922,
		    13434,
		    24876,
		    18837,
		    14236,
		    13844,
		    14923,
		    10593,
		    21008,
		    17892,
		    15649,
		    26812,
		    21693,
		    20272,
		    18207,
		    26065,
		    15429,
		    25037,
		    14995,
		    25037,
		    26164,
		    26164,
		    12019,
		    10734,
		    15453,
		    26882,
		    21437,
		    18307,
		    13095,
		    23996,
		    20713,
		    11883,
		    10811,
		    25252,
		    10108,
		    27883,
		    33231,
		    14487,
		        0,
		    28940,
		    29392,
		    25524,
		    20100,
		    29107,
		    27188,
		    19586,
		    24064,
		    17563,
		    19076,
		    24074,
		    22355,
		    22823,
		    21985,
		    14280,
		    20300,
		    17973,
		        0,
		        0,
		    18406,
		    18261,
		    20615,
		    20526,
		    20023,
		    24325,
		    17821,
		    14711,
		    23239,
		    19829,
		    18223,
		    21129,
		    24102,
		    26135,
		    13436,
		    14306,
		    16764,
		     8278,
		    16884,
		    14818,
		    26330,
		        0,
		    24071,
		    22521,
		    19450,
		    35574,
		    10416,
		    13823,
		    13654,
		    28818,
		    21722,
		    10003,
		    25575,
		    16734,
		    16825,
		    16501,
		    17301,
		        0,
		        0,
		    18792,
		    12035,
		    19981,
		    22842,
		    31026,
		    18309,
		    23262,
		    16094,
		    12575,
		    12624,
		    15804,
		    21675,
		    22385,
		     6830,
		    16784,
		    34635,
		    21262,
		    26291,
		    34079,
		    17646,
		    26239,
		    12506,
		    10592,
		    23236,
		    22413,
		    19108,
		    13835,
		    29957,
		    24768,
		    23724,
		    22130,
		    22826,
		    14774,
		    25748,
		    35999,
		    17666,
		    16530,
		    19192,
		    24372,
		    21685,
		    18626,
		    28319,
		    28377,
		    30185,
		    21144,
		    34448,
		    28378,
		    22890,
		    23086,
		    22630,
		    16369,
		    16239,
		    21407,
		    24494,
		    16657,
		    19222,
		    16026,
		    15328,
		    16861,
		    28276,
		    12438,
		    27756,
		    17656,
		     8436,
		    17473,
		    19451,
		    19336,
		    34755,
		    31095,
		    27489,
		    15941,
		    28995,
		    20294,
		    17430,
		    11625,
		     8193,
		    38527,
		    27219,
		     8754,
		    23680,
		    19100,
		    10670,
		     7111,
		    20205,
		        0,
		    27348,
		    18595,
		    24256,
		    14061,
		     8563,
		     9057,
		    17853,
		    19516,
		    12530,
		    19240,
		    15823,
		    12914,
		  7746532,
		   153326,
		 48428492,
		     9332,
		   112762,
		   114036,
		   109772,
		   128667,
		   152019,
		    79964,
		   104345,
		   117501,
		   104878,
		    60819,
		    75045,
		    53390,
		 28223613,
		 14690692,
		   145364,
		   723321
    };
    
    /**
     * Results of the two checks, indexed by ERROR_NO_SD and ERROR_FILES_NOT_VALID; 0 means no
     * problem, 1 means the check failed.
     */
    public int[] errorPresent = { 0, 0 };	// 0->SD, 1->FILES OK
    
    // Error & Status Messages
    static final int STATUS_NO_ERROR                = 0;
    /**
     * Negative values are failures. STATUS_KEEP_DOWNLOAD is not a failure: it tells update() that
     * the current file still has bytes to copy.
     */
    static final int STATUS_NETWORK_UNAVALIABLE     = -1;
    static final int STATUS_FILE_NOT_FOUND          = -2;
    static final int STATUS_NO_EXTERNAL_STORAGE_FOUND = -3;
    static final int STATUS_KEEP_DOWNLOAD           = -4;
    /**
     * Index in mResourcesFiles just past the last file taken from the master stream. downloadFile
     * skips the sizes from here up to the next required index. It has to be 0 whenever a new
     * stream is opened, because the new stream starts at byte 0.
     */
    int lastFile                           = 0;
    /**
     * Result of hasSDCard in the solve-error state: 0 when storage is mounted.
     */
    public int mStillHasError = 0;
    /**
     * Whole megabytes needed, computed by checkSDAvailable; put in place of each $ in the storage
     * error text.
     */
    public long megNeeded = 0;
    
    /**
     * Null when no receiver is registered. initWifiListener and removeWifiListener use null as
     * their test for "registered", so it must be cleared after each unregister.
     */
    BroadcastReceiver wifiChangeListener           = null;
    /**
     * Set while waiting for Wi-Fi in the background. With it set, a finished download brings the
     * activity back to the front and a failed one goes back to waiting.
     */
    public boolean m_bDownloadBackground  = false;
    /**
     * True while a scan thread runs, so further network-change broadcasts do not start a second
     * one.
     */
    public boolean m_bScanningWifi        = false;
    /**
     * Step passed to mView.loadMenu, raised by one each frame in the logo state until loadMenu
     * reports it is done.
     */
    public int m_nLogoStep                = 0;
    
    // ---------------------------------------
    // CTOR & DTOR & INIT
    // ---------------------------------------
    public GameInstaller()
    {
        DBG("ctor");
        // A new activity object starts with an empty required list and download position 0, and
        // becomes m_sInstance, which replaces any earlier object.
        mRequiredResources.clear();
        m_nLogoStep = 0;
        currentDownloadFile = 0;
        m_sInstance = this;
    }

    // ---------------------------------------
    // METHODS
    // ---------------------------------------
	
	// .nomedia keeps the gallery from indexing the game files
	public static void createNomedia()
	{
		// FileWriter with append false creates the file empty or truncates it. Both File forms
		// name the same path because DATA_PATH ends with a slash. A failure only reaches DBG,
		// whose body is empty, so it goes unreported and the install goes on.
		FileWriter fstream;
		try
		{
			File nomediaFile;
			nomediaFile = new File(DATA_PATH + sNomedia);		
			
			if( !nomediaFile.exists() )
			{
				nomediaFile = new File(DATA_PATH, sNomedia);
			}

			fstream = new FileWriter(nomediaFile, false);
			fstream.flush();   
			fstream.close();   
		}
		catch( IOException e )
		{
			DBG	( "WARNING: Create file: " + sNomedia + " has failed!\n" + e.getMessage() );
		}	
	}	

	//-----------------------------------------------------------------------------------------------------------
	// Checks if data already exists
    private int validateFiles()
    {
    	DBG("validateFiles");
    	// Returns 1 when at least one file is required and 0 when every file exists with its
    	// listed size. It also rebuilds mRequiredResources, mRequiredSize and the progress
    	// counters, which checkSDAvailable and the download read afterwards. Example: if only
    	// entries 2 and 7 are missing, the vector holds [2, 7] and m_iTotalDownload is those two
    	// sizes added.
    	int len = mResourcesFiles.length;
        int isDataValid = 0;
		
		File destFolder;
		destFolder = new File(DATA_PATH);
		// The folder is created first because FileWriter in createNomedia and later file creation
		// cannot make missing parent folders.
		destFolder.mkdirs();
		createNomedia();
		
        m_iDownloaded = 0;
   		m_iTotalDownload = 0;
        mRequiredResources.clear();
        mRequiredSize = 0;
   		
        for( int i = 0; i < len; ++i )
        {
            if( isRequiredFile( mResourcesFiles[i], mResourcesFilesSize[i] ) )
            {
            	m_iTotalDownload += mResourcesFilesSize[i];
                mRequiredResources.add(Integer.valueOf(i));
				mRequiredSize += mResourcesFilesSize[i];
            }
        }

        // The second test alone decides the result, so it is 1 exactly when at least one index was
        // added.
        if ( mRequiredResources.size() == mResourcesFiles.length || mRequiredResources.size() > 0 ) 
		{
			isDataValid = 1;// some files are missing
		}
        
        return isDataValid;
    }
	
	private boolean isRequiredFile( String fileName, long fileSize )
	{
		// Required when the file is missing or its length differs from the listed size in either
		// direction, so a longer file is downloaded again too.
		String path = DATA_PATH + fileName;
		File file = new File(path);
		
		if (file.exists()) 
		{
			long length = file.length();
			
			if( length == fileSize )
				return false;
		}
		
		return true;
	}
 	
	//-----------------------------------------------------------------------------------------------------------
	
	private boolean checkMasterFile()
	{
        DBG("checkMasterFile");
        try{
            DBG("downloading: " + SERVER_URL + SERVER_RESOURCE);
            // Uses the client made in SUBSTATE_DOWNLOAD_CREATE_CLIENT, so this must run after that
            // substep. A null stream is reported as file not found, without closing anything.
            InputStream in = mClientHTTP.getInputStream(SERVER_URL + SERVER_RESOURCE );
            
            if( in == null )
            {
            	mStatus = STATUS_FILE_NOT_FOUND;
            	return false;
            }
            
            // The server's data is zlib-compressed and is inflated as it is read; DataInputStream
            // adds the readFully and skipBytes that downloadFile needs.
            mDIStream = new DataInputStream( new InflaterInputStream( in ) );
			DBG( "master res OK" );
            return true;
            
        }catch(SocketException s ){
            s.printStackTrace();
            ERR("downloading " + s.getMessage());
            mStatus = STATUS_NETWORK_UNAVALIABLE;
        }catch(SocketTimeoutException ste ){            
            ste.printStackTrace();
            ERR("downloading " + ste.getMessage() );
            mStatus = STATUS_NETWORK_UNAVALIABLE;
        }catch(FileNotFoundException fnf )
        {
        	fnf.printStackTrace();
        	ERR("downloading " + fnf.getMessage());
        	mStatus = STATUS_FILE_NOT_FOUND;
		}
		catch(IOException e)
		{
			e.printStackTrace();
			ERR("downloading " + e.getMessage());
			mStatus = STATUS_NETWORK_UNAVALIABLE;
		}
        
        // Every exception path ends here: the stream, any open output and the client are released,
        // so another attempt has to start again from SUBSTATE_DOWNLOAD_CREATE_CLIENT.
        destroyObjects();
        return false;
    }

	// Reads the current file from the master stream, one buffer per call
    private int downloadFile(String fileName)
    {
		// Called once per frame for the current file. The first call (out is null) creates the
		// file, skips to its bytes in the stream and opens the output. Each later call copies at
		// most BUFFER_SIZE bytes and returns -1, and the call after the last chunk closes the file
		// and returns 1. It returns 0 after an error, with mStatus set and all streams released.
		DBG("downloadFile " + fileName );
        try{
			Utils.initTimer("download");
            if (out == null )
            {
				//create the file
				String path = DATA_PATH + fileName;
				File file = new File(path);
				
				DBG("dest path: " + path );
				
				if( !file.exists() )
					file.createNewFile();
				else
				{
                    // Deleting and recreating an existing file means a file left half written by
                    // an earlier failure is rewritten from its first byte.
                    file.delete();
					file.createNewFile();
					DBG("File already exist, remplacing");
				}
            	int offset = 0;
				readsize = 0;
				size = mResourcesFilesSize[mReqResIndex];
				
				// Skips the entries between the last file read and this one. Example: required
				// indices 3 and 5, with lastFile 0: the first file skips sizes 0, 1 and 2 and sets
				// lastFile to 4, then the second skips only size 4. When lastFile already equals
				// the index, nothing is skipped.
				if(lastFile < mReqResIndex )
					for(int i = lastFile; i < mReqResIndex; i++)
						offset+=mResourcesFilesSize[i];

				lastFile = mReqResIndex + 1;
				
				DBG("size: " + size );
				DBG("offset: " + offset);
                out = new FileOutputStream(path);
                // Skipping before any read puts the stream at the file's first byte. This only
                // works while files are asked for in ascending index order, as mRequiredResources
                // keeps them.
                mDIStream.skipBytes(offset);

            }
			if(readsize < size)
			{
				int byteToRead = size - readsize;
				if( byteToRead > BUFFER_SIZE )
					byteToRead = BUFFER_SIZE;
				
				byte[] temp = new byte[byteToRead];
				// readFully blocks until the whole chunk has arrived. If the stream ends early it
				// throws EOFException, an IOException, so the download ends with the
				// network-unavailable status.
				mDIStream.readFully(temp);
				out.write(temp);
				readsize+= byteToRead;
				m_iDownloaded+= byteToRead;
				return -1; // still downloading
			}
			else
			{
		        // Reached on the call after the last chunk, or at once for a 0-size entry, which
		        // leaves an empty file. Resetting size and readsize here leaves the fields ready
		        // for the next file.
		        out.close();
		        out = null;
		        readsize = 0;
				size = 0;
				Utils.endTimer("download");
				return 1; // download is sucessfull

				
			}
        }catch(SocketException s ){
            s.printStackTrace();
            ERR("downloading " + s.getMessage());
            mStatus = STATUS_NETWORK_UNAVALIABLE;
        }catch(SocketTimeoutException ste ){            
            ste.printStackTrace();
            ERR("downloading " + ste.getMessage());
            mStatus = STATUS_NETWORK_UNAVALIABLE;
        }catch(FileNotFoundException fnf )
        {
        	fnf.printStackTrace();
        	ERR("downloading " + fnf.getMessage());
        	mStatus = STATUS_FILE_NOT_FOUND;
		}
		catch(IOException e)
		{
			e.printStackTrace();
			ERR("downloading " + e.getMessage());
			mStatus = STATUS_NETWORK_UNAVALIABLE;
		}
		catch(NullPointerException npe)
		{
			npe.printStackTrace();
			ERR("downloading " + npe.getMessage());
			mStatus = STATUS_FILE_NOT_FOUND;
			
		}
      
        destroyObjects();
        return 0;
    }
    
	/**
	 * Each close has its own try, so one failing close does not stop the others, and each field is
	 * set to null either way.
	 */
	public void destroyObjects()
    {
        try{
            if( mDIStream != null )
            {
                mDIStream.close();
                mDIStream = null;
            }
        }catch( Exception e )
        {
            mDIStream = null;
        }

        try{
            if( out != null )
            {
                out.close();
                out = null;
            }
        }catch( Exception e )
        {
            out = null;
        }
        destroyObjectsmClientHTTP();
    }
	
	/**
	 * The client is set to null even when close throws, so later checks see it as gone.
	 */
	public void destroyObjectsmClientHTTP()
	{
		try{
			if( mClientHTTP != null )
			{
				mClientHTTP.close();
				mClientHTTP = null;
			}
		}catch( Exception e )
		{
			mClientHTTP = null;
		}
	}
    
    /**
     * Closes the given objects in order inside one try, so an exception from an earlier close
     * skips the later ones. It does not touch the static fields of the same names.
     */
    public void destroyObjects( DataInputStream zin, InputStream in, FileOutputStream out, HttpClient clientHTTP )
    {
        try
        {
            if(zin != null )
                zin.close();
            if(in  != null )
                in.close();
            if(out != null )
                out.close();
            if(clientHTTP != null )
                clientHTTP.close();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public int Install( int currentFile )
    {
    	// currentFile is a position in mRequiredResources; it is turned into the real file index
    	// and name here. Example: with the vector [2, 7], Install(1) works on mResourcesFiles[7].
    	mReqResIndex = mRequiredResources.get(currentFile);
        mReqRes = mResourcesFiles[mReqResIndex];
		TASK( mReqRes );
        int downloadState = downloadFile( mReqRes );
		
        // Returns STATUS_NO_ERROR when the file is done and STATUS_KEEP_DOWNLOAD while chunks
        // remain. After a failure it returns the error code that downloadFile's handlers stored in
        // mStatus.
        if( downloadState == 1 )
        {
            DBG("Downloading of file "+ mReqRes +" was succesful. Installing." );
            mStatus = STATUS_NO_ERROR;
        }
		else if( downloadState == -1 )
		{
			mStatus = STATUS_KEEP_DOWNLOAD;
		}
        return mStatus;
    }

    // ---------------------------------------
    // CALLS
    // ---------------------------------------
    @Override
    public void run()
    {
        // Body of the installer thread. It drives the state machine until it reaches
        // STATE_FINALIZE, then launches the game or not, releases the sounds and finishes the
        // activity.
        DBG("GameInstaller...Game Lauched " + s_gameHasLaunched);
        DBG("mGameStarted: " + mGameStarted);
        DBG("mState != STATE_FINALIZE: " + (mState != STATE_FINALIZE));
        TASK("GameInstaller...");
        {
            // Every run starts with the language setup, which moves on to the file checks, so
            // nothing is shown before the data has been checked.
            mState = STATE_LANGUAGE_SELECTION;
            mSubstate = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
            mStatus = STATUS_NO_ERROR;
            launchGame = true;
            // The loop also stops if mGameStarted becomes true.
            while( mState != STATE_FINALIZE && !mGameStarted )
            {
                canInterrupt = false;
                long time = System.currentTimeMillis();

                paint();
                update();

                // What is left of the frame after painting and updating. Example: if both take 12
                // ms the thread sleeps 23 ms; if they take 50 ms the value is -15 and the next
                // frame starts at once.
                time = FRAME_TIME - ( System.currentTimeMillis() - time );

                if( time > 0L )
                {
                    try{
                        Thread.sleep( time );
                    }
                    catch(Exception e) {}
                }
                canInterrupt = true;
            }
        }
        // Also reached when no file was missing: the check state goes straight to STATE_FINALIZE
        // with launchGame still true, so the game starts without any menu being shown.
        if( mStatus == STATUS_NO_ERROR && launchGame )
        {
            DBG("run(): START GAME ACTIVITY");
            Intent i = new Intent();
            i.setClassName(getPackageName(), GAME_ACTIVITY);
            startActivity(i);
            s_gameHasLaunched = true;
            mGameStarted      = true;
        }
        else
        {
            DBG("Can't Install or Choose not to install");
        }
        
		// Runs whatever the outcome, so the installer's sounds never play on past the loop.
		InstallerView.stopAllSounds();
		InstallerView.unloadAllSounds();
		mAssetManager = null;
        finish();
        TASK("GameInstaller... END");
    }

    /**
     * Moves the state machine one step per frame. It is synchronized on the activity, the lock the
     * Wi-Fi scan thread holds while it calls activateWifi, so the two never change the shared
     * static state at the same time. Most states ask mView.updateMenu for the user's answer and
     * set mState and mTitleString together.
     */
    public synchronized void update()
    {
        switch( mState )
        {
			case STATE_LANGUAGE_SELECTION:
			{
				//first time seeing the logo, lets prepare the resources
				mView.loadSolsatraLogo();
				// The device locale picks the text language once per run, before any message is
				// shown.
				Locale locale = Locale.getDefault();
				String iso3Lang = locale.getISO3Language();
				String iso3Country = locale.getISO3Country();
				mCurrentLang = getLanguage( iso3Lang, iso3Country );
				
				// Next frame runs the file and space checks.
				mState = STATE_CHECK_ERRORS;
				AssassinsCreed.createNomedia();
				break;
	        }
			case STATE_DOWNLOAD_FILES_QUESTION:
			{
				DBG("update STATE_DOWNLOAD_FILES_QUESTION");
				// Answer to whether to download now. Yes needs a Wi-Fi connection that can reach
				// the server; no asks whether to close the application.
				int action = mView.updateMenu();
				
				if( action == ACTION_YES )
				{           			
					// isWifiAlive also tries to reach SERVER_URL, so a Wi-Fi connection that
					// cannot reach the server is treated like no Wi-Fi.
					if( isWifiAlive() ) 
					{
						currentNetUsed = ConnectivityManager.TYPE_WIFI;
                        mTitleString = getMessage(R.string.DOWNLOADING);
						mSubstate    = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
						mState       = STATE_DOWNLOAD_FILES;				
					}
					else
					{
						mState       = STATE_NO_WIFI;
						mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);
						isCheckWifi = true;
                        GLDebug.Assert( mTitleString!= null, "Text DOWNLOAD_NO_WIFI is null");
					}
				}
				else if( action == ACTION_NO )
				{
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.CLOSE_APPLICATION),this);
					mState       = STATE_EXIT_QUESTION;
				}
				
				// Clears the touch that answered, so the next state does not act on the same tap.
				cleanTouch();
				break;
			}
			
			// validateFiles must run before checkSDAvailable, because the space check adds up the
			// sizes in mRequiredResources that validateFiles has just rebuilt.
			case STATE_CHECK_ERRORS:
			{           			
				// Set check Files return Flag
                errorPresent[ERROR_FILES_NOT_VALID] = validateFiles();
                // Set Check SD Available Flag
                errorPresent[ERROR_NO_SD] = checkSDAvailable();
                GLDebug.INFO("GameInstaller","ERROR_FILES_NOT_VALID " + errorPresent[ERROR_FILES_NOT_VALID] );
				GLDebug.INFO("GameInstaller","ERROR_NO_SD           " + errorPresent[ERROR_NO_SD] );
				
                // If either check fails the logo and menu are loaded first; if both pass, the loop
                // ends and run() starts the game.
                if( errorPresent[ERROR_NO_SD] != 0 || errorPresent[ERROR_FILES_NOT_VALID] != 0 )
                {
					currentDownloadFile = 0;
                    //go to SolsaTra logo screen
					mState = STATE_SOLSATRA_LOGO;
                }
				else
					mState = STATE_FINALIZE;
					
				
                break;
			}
            case STATE_SOLSATRA_LOGO:
            {
                DBG( "update STATE_SOLSATRA_LOGO");
                // loadMenu is called each frame with a step one higher than before, until it
                // returns true; only then is the next state chosen.
                if( mView.loadMenu( m_nLogoStep++ ) )
                {
                    // Too little free space beats missing files: the storage message is shown with
                    // $ replaced by the megabytes needed.
                    if( errorPresent[ERROR_NO_SD] != 0 )
                    {
                        mState       = STATE_SOLVE_ERROR;
                        mStatus = STATUS_NO_EXTERNAL_STORAGE_FOUND;
                        setErrorString();
                        //SET STRING
                        mTitleString = getRealSizeNeddedString( mTitleString );
                    }
                    else
                    {
                        if(errorPresent[ERROR_FILES_NOT_VALID] != 0 )
                        {
                            mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_FILES),this);
                            GLDebug.Assert( mTitleString!= null, "Text DOWNLOAD_FILES is null");
                        }
						// Airplane mode is checked before the download question, because no
						// network can be used while it is on.
						if( isAirplaneModeOn(this) )
                        {
							mState = STATE_AIRPLANE_MODE_ENABLE;
                            mTitleString = GLResLoader.getString(getLangStringIndex(R.string.AIRPLANE_MODE_ENABLE),this);
							GLDebug.Assert( mTitleString!= null, "Text AIRPLANE_MODE_ENABLE is null");
                        }
						else
						{
							mState = STATE_DOWNLOAD_FILES_QUESTION;
						}
						
                    }
					// Played once, when loading ends and the first menu state is chosen.
					InstallerView.playSound( 0, true );
                }
                break;
            }
        	case STATE_DOWNLOAD_FILES:
        	{
                DBG("update STATE_DOWNLOAD_FILES");
				{
					switch( mSubstate )
					{
                        case SUBSTATE_DOWNLOAD_CREATE_CLIENT:
                        {
                            // A new client is made for every download attempt, and len is read
                            // again from the current required list.
                            mClientHTTP  = new HttpClient();
                            mStatus      = STATUS_NO_ERROR;
                            len          = mRequiredResources.size(); // lets install the missing files
                            mSubstate    = SUBSTATE_CHECK_MASTER_FILE;
                            break;
                        }

                        case SUBSTATE_CHECK_MASTER_FILE:
                        {
                            // On failure setErrorString picks the message from the mStatus that
                            // checkMasterFile set, and the client is released right away.
                            if (checkMasterFile())
                            {
                                retryCount = 0;
                                mSubstate = SUBSTATE_DOWNLOAD_DOWNLOAD_FILE;
                            }
                            else
                            {
                                mState = STATE_ERROR;
                                setErrorString();
                                if (mClientHTTP != null)
                                {
                                    mClientHTTP.close();
                                    mClientHTTP = null;
                                }
                            }
                            break;
                        }

                        case SUBSTATE_DOWNLOAD_DOWNLOAD_FILE:
                        {
                            // One chunk per frame, so the view repaints between chunks.
                            int status = Install( currentDownloadFile );

                            if( status == STATUS_NO_ERROR )
                            {
                                retryCount = 0;
                                ++currentDownloadFile;

                                // Every required file is written. Example: with three required
                                // files, this happens after the third file returns
                                // STATUS_NO_ERROR.
                                if( currentDownloadFile == len )
                                {
                                    mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOADING_DOWNLOAD_SUCCES),this);
                                    GLDebug.Assert( mTitleString!= null, "Text DOWNLOADING_DOWNLOAD_SUCCES is null");
                                    cleanTouch();
                                    mState = STATE_DOWNLOAD_FILES_SUCCESFUL;
                                    // When the download ran in the background, the activity's own
                                    // intent with reorder and single-top flags brings the existing
                                    // activity back to the front. A failure here is ignored.
                                    if (m_bDownloadBackground)
                                    {
                                        DBG("Success download, opening app: " + this.getClass().getName());
                                        Intent i =  getIntent();
                                        try{
                                            i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                                            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(i);
                                        }
                                        catch(Exception e){                         
                                        }
                                    }
                                    // Only when isCheckWifi was set from the download question is
                                    // Wi-Fi turned off again after a complete download.
                                    if (mWifiManager.isWifiEnabled() && isCheckWifi)
                                    {
                                        mWifiManager.setWifiEnabled(false);
                                        isCheckWifi = false;
                                    }
                                }
                            }
                            else if( status != STATUS_KEEP_DOWNLOAD )
                            {
                                // Any result other than done or keep-going is a failure:
                                // setErrorString picks the text from mStatus, which downloadFile's
                                // handlers set.
                                mState = STATE_ERROR;
                                setErrorString();
                                destroyObjectsmClientHTTP();
                            }
                            break;
                        }
                        
					}
                    // In background mode a failure does not show the retry menu. The download
                    // position and stream offset are reset, the file checks run again and the
                    // installer goes back to waiting for Wi-Fi.
                    if (m_bDownloadBackground && mState == STATE_ERROR)
                    {               
                        DBG("Error: downloading in background, send to waitting for Wi-fi");
                        lastFile = 0;
                        mRequiredResources.clear();
                        currentDownloadFile = 0;
                        validateFiles();
                        destroyObjects();
                        mTitleString = GLResLoader.getString(getLangStringIndex(R.string.SEARCHING_WIFI), this);
                        mState = STATE_WATTING_FOR_WIFI;
                    }
				}				
        		break;
        	}
        	case STATE_DOWNLOAD_FILES_SUCCESFUL:
 			{
 				// Any released touch inside the view's bounds confirms the success screen and
 				// starts the game.
 				if( isTouchOver( 0, 0, InstallerView.mWidth, InstallerView.mHeight ) && isTouchReleased() )
 				{
					mState        = STATE_FINALIZE;
					launchGame    = true;
 				}
				break;
 			}	
			
			case STATE_ERROR:
			{
				int action = mView.updateMenu();
				if( action == ACTION_YES )
				{
					// Retry keeps currentDownloadFile, so the download goes on at the file that
					// failed. lastFile goes back to 0 because the new master stream starts at byte
					// 0, and everything before that file has to be skipped again.
					lastFile = 0;
					if( isWifiAlive() )
					{
						mTitleString = getMessage(R.string.DOWNLOADING);
						mSubstate    = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
						mState       = STATE_DOWNLOAD_FILES;
					}
					else
					{
						mState       = STATE_NO_WIFI;
						mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);
						cleanTouch();
					}
				}
				else if( action == ACTION_NO )
				{
					// Declining the retry ends the installer without starting the game.
					mState       = STATE_FINALIZE;
					launchGame   = false;
				}
				
				break;
			}
			
			case STATE_EXIT_QUESTION:
			{
				// Yes closes without the game. No returns to the download question, or to the
				// airplane-mode message if airplane mode is still on.
				int action = mView.updateMenu();
				if( action == ACTION_YES )
				{
					launchGame   = false;
					mState       = STATE_FINALIZE;
				}
				else if( action == ACTION_NO )
				{	
					if( isAirplaneModeOn(this)  )
                    {
						mState       = STATE_AIRPLANE_MODE_ENABLE;						
						mTitleString = GLResLoader.getString(getLangStringIndex(R.string.AIRPLANE_MODE_ENABLE),this);
						break;
                    }
					
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_FILES),this);
					mState       = STATE_DOWNLOAD_FILES_QUESTION;
				}
				break;
			}
			
			case STATE_SOLVE_ERROR:
			{
				// Only the missing-storage status is handled on yes. For any other status nothing
				// happens and the same question stays on screen.
				int action = mView.updateMenu();
				if( action == ACTION_YES )
				{
					switch ( mStatus )
					{
                        case STATUS_NO_EXTERNAL_STORAGE_FOUND:
                        {
                            //check again if there is a SD Card
                            mStillHasError = hasSDCard();
                            // Storage is mounted again, so the file and space checks are redone in
                            // the same order as in STATE_CHECK_ERRORS.
                            if( mStillHasError == 0 )
                            {
                                // Check if exist files.
                                currentDownloadFile = 0;
                                errorPresent[ERROR_FILES_NOT_VALID] = validateFiles();
                                if(errorPresent[ERROR_FILES_NOT_VALID] != 0 )
                                {
                                    // Check if space available
                                    if( checkSDAvailable () != 0 )
                                    {
                                        // There is no space available to download file.
                                        mStatus      = STATUS_NO_EXTERNAL_STORAGE_FOUND;
                                        mTitleString = getRealSizeNeddedString( mTitleString );
                                        // Still short of space: the state stays the same, and
                                        // update() returns before the code that clears mStatus.
                                        return;					
                                    }

                                    if( !isWifiAlive() )
                                    {
                                        mState        = STATE_NO_WIFI;
                                        mTitleString  = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI),this);
                                        cleanTouch();
                                    }else
                                    {
                                        mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_FILES),this);
                                        mState       = STATE_DOWNLOAD_FILES_QUESTION;
                                    }					
                                }
                                else
                                {
                                    // Nothing is missing any more, so the loop ends with
                                    // STATUS_NO_ERROR and the game starts.
                                    mState  = STATE_FINALIZE;
                                    mStatus = STATUS_NO_ERROR;
                                }
                                mStatus = STATUS_NO_ERROR;
                            }
                            break;
                        }
					}
					
				}
				else if( action == ACTION_NO )
				{
					launchGame = false;
					mState = STATE_FINALIZE;				
				}
				break;
			}
			
			case STATE_NO_DATA_CONNECTION_FOUND:
			{
				DBG("update STATE_NO_DATA_CONNECTION_FOUND");
				// Yes starts the step-by-step Wi-Fi search; no ends the installer without the
				// game.
				int action = mView.updateMenu();
				if( action == ACTION_YES )
				{          		
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_WAIT_WIFI), this);
					GLDebug.Assert( mTitleString!= null, "Text DOWNLOAD_WAIT_WIFI is null");
					mState       = STATE_FIND_WIFI;
				}				
				else if( action == ACTION_NO )
				{
					mState       = STATE_FINALIZE;
					launchGame   = false;
				}
				break;
			}
			
			case STATE_CONFIRM_3G:
			{						
				DBG("update STATE_CONFIRM_3G");
				// Yes downloads over a mobile or WiMAX connection only if one is active and can
				// reach the master file; otherwise it reports that no data network was found.
				int action = mView.updateMenu();
				if( action == ACTION_YES )
				{
					if( isOtherNetAlive() )
					{
                        currentNetUsed = mNetInfo.getType();
						// Wi-Fi is switched off before the download starts, after the network type
						// was taken from mNetInfo.
						mWifiManager.setWifiEnabled(false);
						mTitleString = getMessage(R.string.DOWNLOADING);
						mSubstate    = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
						mState       = STATE_DOWNLOAD_FILES;
					}
					else
					{
						mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_DATA_NET), this);
						GLDebug.Assert( mTitleString!= null, "Text DOWNLOAD_NO_DATA_NET is null");
						mState = STATE_NO_DATA_CONNECTION_FOUND;
					}
				}
				else if( action == ACTION_NO )
				{
					mState = STATE_NO_WIFI;
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);
					GLDebug.Assert( mTitleString!= null, "Text DOWNLOAD_NO_WIFI is null");
				}
				break;
			}
										
			case STATE_FIND_WIFI:
			{
				DBG("update STATE_FIND_WIFI");			
				// One activateWifi step per frame. Its -1 with mState switched to
				// STATE_ERROR_WIFI_SECURITY means Wi-Fi could not be enabled; a -1 without that
				// means the search ran out of retries.
				int res = activateWifi();
				if(res == -1 && mState == STATE_ERROR_WIFI_SECURITY )
				{
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.ERROR_WIFI_NOT_ENABLE), this);
					GLDebug.Assert( mTitleString!= null, "Text ERROR_WIFI_NOT_ENABLE is null");							
				}
				else if (m_bDownloadBackground)
                {
                    if (res > 0) 
                    {
                        //connection found                      
                        DBG("internet found start to download");
                        removeWifiListener();
                    }
                    else if (res < 0) 
					{
						// try again not connections found.
                        DBG("no internet found");
                        mTitleString = GLResLoader.getString(getLangStringIndex(R.string.SEARCHING_WIFI), this);
                        GLDebug.Assert( mTitleString!= null, "Text SEARCHING_WIFI is null");
                        mState       = STATE_WATTING_FOR_WIFI;												
					}
                }
                else if( res < 0 )
				{
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.NO_WIFI_DETECTED), this);
					GLDebug.Assert( mTitleString!= null, "Text NO_WIFI_DETECTED is null");
					mState = STATE_CONFIRM_WATTING_FOR_WIFI;
				}
				
				break;
			}
			
			case STATE_CONFIRM_WATTING_FOR_WIFI:
			{
				DBG("update STATE_CONFIRM_WATTING_FOR_WIFI");			
				// Yes starts the background wait; no goes back to the no-Wi-Fi menu.
				int action = mView.updateMenu();
				if( action == ACTION_YES )
				{
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.SEARCHING_WIFI), this);
					GLDebug.Assert( mTitleString!= null, "Text SEARCHING_WIFI is null");
					mState = STATE_WATTING_FOR_WIFI;
				}
				else if( action == ACTION_NO )
				{
					mState = STATE_NO_WIFI;
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);
					GLDebug.Assert( mTitleString!= null, "Text DOWNLOAD_NO_WIFI is null");
				}			 	
				break;
			}
            
            case STATE_WATTING_FOR_WIFI:
            {
                DBG("update STATE_WATTING_FOR_WIFI");           
                //start wifi scan listener                      
                initWifiListener();
                
                int action = mView.updateMenu();
                // Cancel stops the background mode and unregisters the receiver before going back
                // to the no-Wi-Fi menu.
                if( action == ACTION_CANCEL )
                {
					m_bDownloadBackground = false;
                    removeWifiListener();
                    DBG("End waitting for wifi");
                    mState = STATE_NO_WIFI;
                    mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);
                    GLDebug.Assert( mTitleString!= null, "Text DOWNLOAD_NO_WIFI is null");                
                }
                
                break;
            }
 			
			case STATE_NO_WIFI:
			{
				DBG("update STATE_NO_WIFI");
				// Yes searches for Wi-Fi, no offers mobile data with the download size, and cancel
				// closes without the game.
				int action = mView.updateMenu();
				if( action == ACTION_YES )
				{
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_WAIT_WIFI), this);
					GLDebug.Assert( mTitleString!= null, "Text DOWNLOAD_WAIT_WIFI is null");
					mState = STATE_FIND_WIFI;
				}				
				else if( action == ACTION_NO )
				{
					String size;
					// Integer division drops the fraction. Example: 500000 bytes shows as 488KB
					// and 3500000 bytes as 3MB.
					if(mRequiredSize < 1024)
						size = mRequiredSize + "B";
					else if(mRequiredSize < 1048576)
						size = (mRequiredSize / 1024) + "KB";
					else
						size = (mRequiredSize / 1048576) + "MB";
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_CONFIRM_3G), this).replace("%", size);
					GLDebug.Assert( mTitleString!= null, "Text DOWNLOAD_CONFIRM_3G is null");
                    mState = STATE_CONFIRM_3G;
				} 
				else if( action == ACTION_CANCEL )
				{
					mState = STATE_FINALIZE;
					launchGame = false;
				}
				break;
			}
			
			case STATE_ERROR_WIFI_SECURITY:
			{
				// The text is loaded again every frame in this state; only no leads anywhere, back
				// to the no-Wi-Fi menu.
				mTitleString = GLResLoader.getString(getLangStringIndex(R.string.ERROR_WIFI_NOT_ENABLE), this);
				int action = mView.updateMenu();
				if( action == ACTION_NO )
				{
					mState       = STATE_NO_WIFI;
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);
				}				
				break;
			}
			
			case STATE_AIRPLANE_MODE_ENABLE:
			{				
				// Yes does nothing while airplane mode is still on. Once it is off, it downloads
				// over Wi-Fi if the server can be reached that way, or shows the no-Wi-Fi menu.
				int action = mView.updateMenu();
				if( action == ACTION_YES )
				{
					if( !isAirplaneModeOn(this) )
					{
						if( !isWifiAlive() )
						{
							mState        = STATE_NO_WIFI;
							mTitleString  = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI),this);
						}
						else
						{
							currentNetUsed = ConnectivityManager.TYPE_WIFI;
	                        mTitleString   = getMessage(R.string.DOWNLOADING);
							mSubstate      = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
							mState         = STATE_DOWNLOAD_FILES;
						}
					}
				}
				else if( action == ACTION_NO )
				{
					mTitleString   = GLResLoader.getString(getLangStringIndex(R.string.CLOSE_APPLICATION),this);
					mState         = STATE_EXIT_QUESTION;
				}
				
				cleanTouch();
				break;
			}		    
        }
    }

	public void paint()
	{
        // The view is null when the game was already running at onCreate.
        if( mView != null )
        {
            mView.repaint();
        }
	}
	
	public boolean isWifiAlive()
	{
		// Overwrites the shared mNetInfo. The reach test opens a real connection, so this call can
		// block the calling thread for as long as connecting takes.
		mNetInfo = mConnectivityManager.getActiveNetworkInfo();
		    if( mNetInfo != null )
		    {
                GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isWifiAlive()", "mNetInfo.getTypeName(): " + mNetInfo.getTypeName() );
                GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isWifiAlive()", "mNetInfo.getType(): " + mNetInfo.getType() );
                
		    }
                
            else
                GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isWifiAlive()", "mNetInfo = null, thus no connection" );
                
            GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isWifiAlive()", "ConnectivityManager.TYPE_WIFI: " + ConnectivityManager.TYPE_WIFI);
                
    		return mNetInfo != null && mNetInfo.getType() ==  ConnectivityManager.TYPE_WIFI && canReach( SERVER_URL );
	}
	
	//-------------
	//	DESCRIPTION:
	//		enables wifi step by step and checks that the server can be reached.
	//	RETURN
	//		-1 error produced, 0 continue, >0 connected!
	//------------
	public int activateWifi()
	{
		// Each call does one step and then raises wifiStep by one. A step that must be repeated
		// first lowers wifiStep, so the same step runs again on the next call. Steps 0 to 2 enable
		// Wi-Fi, create the lock and take it, step 3 waits for connection info, and step 4 waits
		// for a Wi-Fi connection that can reach the server.
		int result = 0;
		switch( wifiStep )
		{
			case 0:
				try{
					//activate wifi
					if( !mWifiManager.isWifiEnabled() ){
						mWifiManager.setWifiEnabled(true);
						// The step stays at 0, and the next call checks again that Wi-Fi is
						// enabled before moving on.
						--wifiStep;
					}
				}
				catch(Exception e){
					// Enabling Wi-Fi can throw, for example a SecurityException without the needed
					// permission. That is reported as the Wi-Fi security state together with -1.
					mState = STATE_ERROR_WIFI_SECURITY;
					return -1;
				}
				break;
			case 1:
				if( mWifiLock == null ){
					mWifiLock = mWifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "Installer");
					--wifiStep;
				}
				break;
			case 2:
				//allow wifi scan
				if( !mWifiLock.isHeld() ){
					mWifiLock.acquire();
					--wifiStep;
				}
				break;

			case 3:
				// Retries step 3 after a one-second sleep. Once netLookupRetry passes
				// NET_RETRY_MAX it returns -1 and closes the client, but the step stays at 3.
				if( mWifiManager.getConnectionInfo() == null ){
					--wifiStep;
					++netLookupRetry;
					try{					
						Thread.sleep(1000);
	            	}
	            	catch(Exception ex){
						ex.printStackTrace();
					}
					
					if( netLookupRetry > NET_RETRY_MAX ){
						result = -1;
						if(mClientHTTP != null){
				            mClientHTTP.close();
				            mClientHTTP = null;
						}
					}
				}
				else
					netLookupRetry = 0;
				break;

			case 4:
				// Retries step 4 after a one-second sleep. After more than NET_RETRY_MAX failures
				// it returns -1 either way, whether or not any network was active.
				if( !isWifiAlive( ) ){
					--wifiStep;
					++netLookupRetry;
					try{
						Thread.sleep(1000);
		        	}
					catch(Exception e){
						
					}
					if( netLookupRetry > NET_RETRY_MAX  )
                    {
						if( mNetInfo == null ){
							result = -1;
							if(mClientHTTP != null){
					            mClientHTTP.close();
					            mClientHTTP = null;
							}
						}else
							result = -1;
						
						cleanTouch();
						// Set to -1 so that the final increment makes it 0, and the next search
						// starts again by enabling Wi-Fi.
						wifiStep = -1;
						netLookupRetry = 0;
                    }
				}
				else{
					// Success switches straight to downloading over Wi-Fi. After the final
					// increment wifiStep is 1 and netLookupRetry is -1.
					netLookupRetry = -1;
					wifiStep = 0;
                    currentNetUsed = ConnectivityManager.TYPE_WIFI;
					mTitleString = getMessage(R.string.DOWNLOADING);
					mSubstate    = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
					mState       = STATE_DOWNLOAD_FILES;
					result = 1;
				}
				break;
				
			default:
				break;
		}
		
		++wifiStep;
		return result;
	}
	
	public static boolean isOtherNetAlive()
	{
		// Accepts only mobile or WiMAX as the active network, and also requires that the full
		// master file address can be reached.
		mNetInfo = mConnectivityManager.getActiveNetworkInfo();
		if( mNetInfo != null )
		{             
            GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isOtherNetAlive()", "mNetInfo.getTypeName(): " + mNetInfo.getTypeName() );
            GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isOtherNetAlive()", "mNetInfo.getType(): " + mNetInfo.getType() );
            
        }
        else
            GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isOtherNetAlive()", "mNetInfo = null, thus no connection" );
            
        GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isOtherNetAlive()", "ConnectivityManager.TYPE_MOBILE: " + ConnectivityManager.TYPE_MOBILE);
		
		return mNetInfo != null && (mNetInfo.getType() ==  ConnectivityManager.TYPE_MOBILE || mNetInfo.getType() ==  ConnectivityManager.TYPE_WIMAX ) && canReach( SERVER_URL + SERVER_RESOURCE  );
	}
	
	public static boolean canReach( String address )
	{
		// Try URL
	    try {
	         // An address that cannot be parsed throws MalformedURLException, an IOException, so
	         // it returns false like a failed connection.
	         URL aURL = new URL( address );
	         URLConnection conn = aURL.openConnection();
	        conn.connect();
	    } catch (IOException ioe) {
	         ioe.printStackTrace();
	         return false;
	    }
	    
	    return true;
	}
	
    public int getLanguage( String lang, String country )
    {
        // Walks the rows and both columns and returns the first row whose code matches the
        // language. Examples: "spa" matches row 3 in column 1; "por" with country "BRA" returns 6;
        // "por" with "PRT" skips row 6 and returns 7; "por" with any other country, and "jpn", end
        // at DEFAULT_LANG.
        int langIndex = LANG_EN;
        for (int i = 0; i < LANG_TOTAL; i++)
        {
            for (int j = 0; j < LANG_MAX_NAME; j++)
            {
                if (lang.compareToIgnoreCase(ISO3Languages[i][j]) == 0)
                {
                    langIndex = i;
                    // Japanese is matched but not returned, so the scan goes on and normally ends
                    // with the default language.
                    if (langIndex == LANG_JP)
                    {
                        langIndex = DEFAULT_LANG;
                    }
                    else if (langIndex == LANG_BR || langIndex == LANG_PT)
                    {
                        // Portuguese rows match only when the locale's ISO3 country equals column
                        // 1 of that row.
                        if (country.compareToIgnoreCase(ISO3Languages[i][1]) == 0)
                        {
                            return langIndex;
                        }
                    }
                    else
                    {
                        return langIndex;
                    }
                }
            }
        }
        langIndex = DEFAULT_LANG;
        return langIndex;
    }
	
	public static int getLangStringIndex(int index)
	{
		// Ids strictly between the two bounds are moved by 31 per language index, plus 1 for any
		// language after the first; every other id gives -1. Example: mCurrentLang 0 leaves the id
		// as it is, 1 adds 32, and 2 adds 63.
		int res_index = -1;
		DBG("getLangStringIndex index " + index );
		DBG("getLangStringIndex mCurrentLang " + mCurrentLang );
        DBG("getLangStringIndex FIRST_STRING " + 2131099810 );
        DBG("getLangStringIndex FINAL_STRING " + 2131099842 );
        // only ids inside the localized string range are remapped
        if( index > 2131099810 && index < 2131099842 )
		{
			res_index = mCurrentLang * 31 + index + ( ( mCurrentLang > 0 )?1:0 );
		}
		return res_index;
	}
    // ---------------------------------------
    // LIFECYCLE
    // ---------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	DBG("onCreate");
        super.onCreate(savedInstanceState);
		
		//Set Data Link depending of lang.
		byte[] dataLink = GLResLoader.getRawResource( R.raw.datalink, this );
		// Split at the last slash: for text "a/b/c.bin", SERVER_URL becomes "a/b/" with the slash
		// kept and SERVER_RESOURCE becomes "c.bin". Without the resource, both keep their previous
		// values.
		if( dataLink != null )
		{
            String DATA_LINK = new String(dataLink);
            int pos = DATA_LINK.lastIndexOf("/");
            SERVER_URL = DATA_LINK.substring( 0, pos + 1 );           
            SERVER_RESOURCE = DATA_LINK.substring( pos + 1 );
		}
        
        mWifiManager         = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Full screen and screen kept on for the whole install, including long downloads.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // requestWindowFeature only works before content is set, so it has to stay before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mStatus             = STATUS_NO_ERROR;
        launchGame          = false;        
        // True when the game activity class's static instance exists; then no installer view is
        // created and onStart goes straight to the game.
        mGameStarted = AssassinsCreed.m_sInstance != null;
        
		TASK("GameStarted: " + mGameStarted);
        if( !mGameStarted )
        {
			mView = new InstallerView( this );
	        setContentView( mView );
        }
    }
	
	public void setErrorString()
	{
		int stringIndex;
		// Missing storage and network failures have their own messages; every other status gets
		// the general retry message.
		if( mStatus == STATUS_NO_EXTERNAL_STORAGE_FOUND )
		{
			stringIndex = R.string.DOWNLOAD_NO_EXTERNAL_STORAGE;
		}
        else if( mStatus == STATUS_NETWORK_UNAVALIABLE )
		{
			stringIndex = R.string.DOWNLOAD_NO_NETWORK;
		}
		else
		{
			stringIndex =  R.string.DOWNLOADING_ERROR_RETRY;
		}
		
		mTitleString = GLResLoader.getString(getLangStringIndex(stringIndex),this);
	}
	
	public String getRealSizeNeddedString( String title )
	{
		// Puts megNeeded in place of every $ in the text, so checkSDAvailable has to have run
		// first.
		return title.replace( "$", megNeeded + ""  );
	}
	
	public void setNextStateFromError( )
	{
		// A storage status leads to state 11, which runs the file and space checks again; any
		// other status restarts the download from a new client.
		if( mStatus == STATUS_NO_EXTERNAL_STORAGE_FOUND )
			mState = STATE_CHECK_EXTERNAL_STORAGE;
		else
		{
			mSubstate    = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
			mState          = STATE_DOWNLOAD_FILES;
		}
	}
    
    public String getMessage( int messageID )
	{
        // Only the DOWNLOADING text gets replacements; any other id is returned as loaded.
        String res = GLResLoader.getString(getLangStringIndex(messageID),this);
		
		switch( messageID )
        {
            case R.string.DOWNLOADING:
			{
				String size;
				
				if(mRequiredSize < 1024)
					size = mRequiredSize + "B";
				else if(mRequiredSize < 1048576)
					size = (mRequiredSize / 1024) + "KB";
				else
					size = (mRequiredSize / 1048576) + "MB";
				
				DBG("currentNetUsed: " + currentNetUsed);
				
				String conName =  GLResLoader.getString(getLangStringIndex(R.string.WIFI), this);
                if( currentNetUsed == ConnectivityManager.TYPE_MOBILE)
				{
					DBG( "SETTING : "+ConnectivityManager.TYPE_MOBILE  );
					conName = GLResLoader.getString(getLangStringIndex(R.string.CARRIER_NETWORK), this);
				}
				
				// % becomes the formatted size and @ the connection name. That name is the Wi-Fi
				// label for every type except TYPE_MOBILE, so WiMAX also shows the Wi-Fi label.
				res = res.replace("%",size).replace("@",conName);
				break;
			}
        }
		
		return res;
	}
	
	public int hasSDCard()
	{
		String state = Environment.getExternalStorageState();
        // Mounted read-only also counts as present (0); any other state gives 1.
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
        	return 0;
        else        	
        	return 1;
	}

	public int checkSDAvailable()
	{
		File sdCard = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(sdCard.getPath());
		// Both values are cast to long before they are multiplied, so large cards do not overflow
		// int.
		long bytesAvailable = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();

		long megAvailable = bytesAvailable / 1048576;
        
		megNeeded = 0;
		int res_size = mRequiredResources.size();
		for( int i = 0; i < res_size; i++) 
		{
			int index = mRequiredResources.get(i);
			megNeeded += mResourcesFilesSize[index];
		}

		// Bytes are turned into whole megabytes and one more is added. Example: 5000000 required
		// bytes give 4 + 1 = 5 MB; 1200 free blocks of 4096 bytes give 4 MB, so it returns 1.
		megNeeded /= 1048576;
		megNeeded++;
        
		if (megAvailable >= megNeeded)
			return 0;
		else
			return 1;		
	}
    
    @Override
	protected void onStart() 
	{
        DBG("onStart Game Lauched " + s_gameHasLaunched );
        DBG("mInstallerStarted: " + mInstallerStarted );
	    super.onStart();
	    
        // The game is already running: this activity only starts it again and closes itself.
        if( mGameStarted )
		{
            DBG("onStart Game Lauched Continue from last launch" );
			Intent i = new Intent();
		    i.setClassName(getPackageName(), GAME_ACTIVITY);
		    startActivity(i);
	    	finish();
		}
		else
		{
			// The static guard stops repeated onStart calls from starting more installer threads
			// while the first one still runs.
			if( !mInstallerStarted )
			{
				mInstallerStarted = true;
				mAssetManager = getAssets();
				new Thread( this ).start();
			}
		}			
	}
    
    //Called when app is destroyed
    @Override
    protected void onDestroy()
    {
    	DBG("onDestroy");
        super.onDestroy();
        
        // Releases the client, the view, the receiver and the Wi-Fi lock, then clears the guards
        // so a later launch starts a fresh installer thread.
        if( mClientHTTP != null )
        {
            mClientHTTP.close();
            mClientHTTP = null;
        }

        if( mView != null )
        {
            mView.freeResources();
            mView = null;
        }

        removeWifiListener();
        if( mWifiLock != null && mWifiLock.isHeld() )
        {
            mWifiLock.release();
        }

		mAssetManager       = null;
        mInstallerStarted   = false;
        mGameStarted        = false;
    }

    //Called when app is paused
    @Override
    protected void onPause()
    {
        DBG("onPause START");
        super.onPause();
        // The flag on the view is set here, and the view's reload is called again in onResume.
        isPaused = true;
        if( mView != null )
        {
            // Force resources clean up by paused
            mView.m_dataHasBeenReleasedAfterInterrupt = true;
        }
        DBG("onPause END");
    }

    //Called when app is resumed
    @Override
    protected void onResume()
    {
        DBG("onResume START");
        super.onResume();
        isPaused = false;
        if( mView != null )
        {
            mView.reloadDataIfNeed();
        }
        DBG("onResume END");
    }

	@Override
	protected void onStop()
	{
        DBG("onStop START");
	    super.onStop();
        DBG("onStop END");
	}

	@Override
	protected void onRestart()
	{
	    super.onRestart();
	}

    /**
     * Both helpers do nothing when no view exists, so they are safe to call when the game was
     * already running.
     */
    public static final void PROGRESS(final int value, final int max)
    {
        if( mView != null )
            mView.setProgress(value, max);
    }
    
    public static final void TASK(final String msg)
    {
        if( mView != null )
            mView.setCurrentTask(msg);
    }
    
    /**
     * Empty body, so every DBG call in this class prints nothing.
     */
    public static final void	DBG				( final String msg )
    {
    }

	/**
	 * Errors always go to the log, and to the view's log when a view exists.
	 */
	public static final void	ERR			( final String msg )
	{
		GLDebug.debugMessage(GLDebug.LOG_ERROR,"GameInstaller","ERROR: " + msg);
		
		if( mView != null )
			mView.addLog( msg );
	}

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only the last point and action are kept; an action other than move, down or up updates
        // the point but leaves mTouchState unchanged.
        mTouchX = (int)event.getX();
        mTouchY = (int)event.getY();

        if( event.getAction() == MotionEvent.ACTION_MOVE )
            mTouchState = ACTION_MOVE;
        else if( event.getAction() == MotionEvent.ACTION_DOWN )
            mTouchState = ACTION_DOWN;
        else if( event.getAction() == MotionEvent.ACTION_UP )
            mTouchState = ACTION_UP;
        return true;
    }

    public static boolean isTouchOver( int x, int y, int width, int height )
    {
        // Bounds are inclusive. With (0, 0, W, H), a touch exactly at (W, H) counts, while the -1
        // coordinates that cleanTouch leaves never do.
        return mTouchX >= x && mTouchX <= x + width && mTouchY >= y && mTouchY <= y + height;
    }

    public static boolean isTouchReleased()
    {
        return mTouchState == ACTION_UP;
    }

    public static void cleanTouch()
    {
       	mTouchX     = -1;
        mTouchY     = -1;
        mTouchState = -1;
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event ) 
	{
        // Volume and camera keys return false so the system handles them; every other key,
        // including back, is consumed and does nothing.
        switch( keyCode )
        {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_CAMERA:
                return false;
        }
		
		return true;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
        switch( keyCode )
        {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_CAMERA:
                return false;
        }
        
		return true;
	}

	public void initWifiListener()
	{
        // Background mode is set on every call, but sounds stop, the task moves behind other apps
        // and the receiver is registered only while no receiver exists.
        m_bDownloadBackground = true;
		if( wifiChangeListener == null  )
        {
			InstallerView.stopAllSounds();
            moveTaskToBack(true);
            changeWiFiListener( this );
		}
	}

    public void removeWifiListener()
	{
        // Unregistering a receiver that is not registered throws IllegalArgumentException; the
        // null check and clearing the field make repeated calls harmless.
        if (wifiChangeListener != null)
        {
            unregisterReceiver(wifiChangeListener);
            wifiChangeListener = null;
        }
    }

    public void changeWiFiListener(Context context)
	{
        DBG("start wifi listener");
        wifiChangeListener = new BroadcastReceiver()
		{
            
            public void onReceive(Context context, Intent intent)
            {
                String action = intent.getAction();
                DBG(action);
                WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                // Only network state changes are handled, and a scan starts only when Wi-Fi is
                // enabled and no scan is running already.
                if( WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action) )
                {              
                    if(wifi.getWifiState() == WifiManager.WIFI_STATE_ENABLED && !m_bScanningWifi)
                    {
                        m_bScanningWifi = true;
                        // The scan sleeps and reaches the server, so it runs off the main thread,
                        // and between two updates of the installer's thread, whose state it sets.
                        new Thread()
                        {
                            public void run()
                            {
                                synchronized( GameInstaller.this )
                                {
                                    DBG("start wifi scan");
                                    int result = 0;
                                    // Runs activateWifi steps until one gives a result. A success
                                    // has already switched the installer to downloading; a failure
                                    // resets the step counters so the next broadcast begins a new
                                    // search from step 0. While this thread holds the lock, the
                                    // installer thread waits in update(), so no frame is drawn
                                    // until the scan ends.
                                    while( result == 0 )
                                    {
                                        result = activateWifi();
                                        if (result > 0) 
                                        {
                                            //connection found                      
                                            DBG("internet found start to download");
                                            removeWifiListener();
                                        }
                                        else if (result < 0) 
                                        {
                                            // try again not connections found.
                                            DBG("no internet found");
                                            netLookupRetry = -1;
                                            wifiStep = 0;
                                        }
                                    }
                        
                                    // Cleared while the lock is still held, so a broadcast
                                    // arriving after this point can start the next scan.
                                    m_bScanningWifi = false;
                                    DBG("end wifi scan");
                                }
                            }
                        }.start();
                    }
                    else
                    {
                        DBG("wifi scanning in progress ");
                    }
                }
            }
        };
        IntentFilter intentfilter = new IntentFilter();
        // Only NETWORK_STATE_CHANGED_ACTION broadcasts reach the receiver, matching the only
        // action onReceive tests for.
        intentfilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(wifiChangeListener, intentfilter);
    }

    // true when airplane mode is on
	public static boolean isAirplaneModeOn( Context currentContext ) 
	{
		// Reads the system setting with 0 as the default, so a missing value counts as airplane
		// mode off.
		return Settings.System.getInt(currentContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;

	}
}
