/*
 * Drives the GameInstaller activity under Robolectric through its install screens, the way a
 * person would. setUp builds the activity, fills the data folder with sparse files at the listed
 * sizes, deletes the files whose indexes are in missing, and points the installer at a DataServer
 * on the loopback address. Each test sets a device condition (network type, free space, airplane
 * mode, ringer mode, locale), calls launch(), taps screen points, and polls the static mState and
 * mTitleString that the installer's thread updates. Downloaded files are checked byte by byte
 * against DataServer.content. tearDown pushes a launched installer to its finalize state before
 * the activity is destroyed.
 */
package com.solsatra.android.GAND.GloftASCR;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-hdpi")
public class GameInstallerTest {
	/**
	 * Tap points (x, y) in pixels for the two-button dialogs, YES on the left and NO on the right
	 * of one row; the qualifiers give an hdpi screen of 533dp × 1.5 = 800 by 320dp × 1.5 = 480
	 * pixels.
	 */
	static final int[] YES = {40, 330};
	static final int[] NO = {320, 330};

	ActivityController<GameInstaller> controller;
	GameInstaller installer;
	DataServer server;
	/**
	 * Indexes of files that setUp deletes and the download must restore. A test that widens it
	 * must delete the extra file itself, because setUp has already run.
	 */
	int[] missing = {1, 6};
	/**
	 * Set only by launch(); tearDown drives the installer to finalize only when this is true.
	 */
	boolean launched;

	@Before
	public void setUp() throws Exception {
		// The game's static instance is cleared so none carries over from an earlier test.
		AssassinsCreed.m_sInstance = null;
		// Robolectric's MediaPlayer needs media info for a data source before it can prepare;
		// every source gets a 1000 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Device.clearData();
		Device.insertSdCard();
		// Total, free and available blocks are all 100000, enough for the space check; the storage
		// test registers fewer.
		ShadowStatFs.registerStats("/sdcard", 100000, 100000, 100000);
		network(ConnectivityManager.TYPE_WIFI);
		// Only create() runs here, so the instance's file names and sizes can be read before the
		// screens start; launch() runs the rest of the lifecycle.
		controller = Robolectric.buildActivity(GameInstaller.class).create();
		installer = controller.get();
		Device.fillData(installer.mResourcesFiles, installer.mResourcesFilesSize);
		for (int index : missing) {
			new File(Device.DATA + installer.mResourcesFiles[index]).delete();
		}
		server = new DataServer(installer.mResourcesFiles, installer.mResourcesFilesSize);
		// With the URL ending in "/", these two statics together name the server's /master stream.
		GameInstaller.SERVER_URL = server.url();
		GameInstaller.SERVER_RESOURCE = "master";
	}

	@After
	public void tearDown() {
		// ends the installer's thread, which finishes the activity on its way out
		long end = System.currentTimeMillis() + 10000;
		// Both statics are rewritten every 50 ms until isFinishing is true, for at most 10 s;
		// after that deadline teardown goes on regardless.
		while (launched && !installer.isFinishing() && System.currentTimeMillis() < end) {
			GameInstaller.launchGame = false;
			GameInstaller.mState = GameInstaller.STATE_FINALIZE;
			sleep(50);
		}
		// The server is stopped and the data folder emptied after the activity goes, so the next
		// setUp starts from an empty folder.
		controller.pause().stop().destroy();
		server.stop();
		Device.clearData();
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * A negative type leaves no active network at all (null info), as the Wi-Fi search test uses
	 * with -1.
	 */
	static void network(int type) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	void launch() {
		launched = true;
		// Finishes the lifecycle begun in setUp; idling the main looper runs whatever was posted
		// during resume.
		controller.start().postCreate(null).resume().visible();
		ShadowLooper.idleMainLooper();
	}

	/** Waits, as a person would, until the installer shows state. */
	void waitFor(int state) {
		// The state number doubles as the label shown in the timeout message.
		waitUntil("" + state, () -> GameInstaller.mState == state);
	}

	/** Waits as waitFor does, for what the installer's thread does after it sets a state. */
	void waitUntil(String what, BooleanSupplier done) {
		// Polls every 20 ms for up to 30 s, idling the main looper on each pass so posted UI work
		// runs while the installer's thread moves on; on timeout it throws with the current state.
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("state " + GameInstaller.mState + ", waited for " + what);
			}
			ShadowLooper.idleMainLooper();
			sleep(20);
		}
	}

	/** Waits for a title that the installer's thread sets just after the state. */
	void waitForTitle(String title) {
		waitUntil(title, () -> title.equals(GameInstaller.mTitleString));
	}

	void tap(int[] at) {
		// A down and an up at the same point, 50 ms apart, dispatched straight to the activity.
		long now = SystemClock.uptimeMillis();
		installer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
		installer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
	}

	void waitForFinish() {
		// Unlike waitUntil, this does not idle the looper, and it gives up after 20 s.
		long end = System.currentTimeMillis() + 20000;
		while (!installer.isFinishing()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("still in state " + GameInstaller.mState);
			}
			sleep(20);
		}
	}

	String text(int id) {
		return installer.getString(id);
	}

	/**
	 * Each restored file must have its listed length, and every byte must equal what the server
	 * sent at that offset; for example, index 1 at offset 0 gives (byte) 31.
	 */
	void assertFilesFromServer() throws Exception {
		for (int index : missing) {
			byte[] bytes = Files.readAllBytes(new File(Device.DATA + installer.mResourcesFiles[index]).toPath());
			assertEquals(installer.mResourcesFilesSize[index], bytes.length);
			for (int k = 0; k < bytes.length; k++) {
				assertEquals(DataServer.content(index, k), bytes[k]);
			}
		}
	}

	@Test
	public void downloadsTheMissingFilesAndStartsTheGame() throws Exception {
		launch();
		waitFor(GameInstaller.STATE_SOLSATRA_LOGO);
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
		assertEquals(text(R.string.DOWNLOAD_FILES), GameInstaller.mTitleString);
		// the menu music starts just after the state is set
		waitUntil("the menu music", () -> InstallerView.m_mediaPlayer[0].isPlaying());
		assertTrue(InstallerView.m_mediaPlayer[0].isPlaying());
		assertTrue(InstallerView.m_mediaPlayer[0].isLooping());

		tap(YES);
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL);
		assertEquals(text(R.string.DOWNLOADING_DOWNLOAD_SUCCES), GameInstaller.mTitleString);
		// Equal counters show the progress count reached the total.
		assertEquals(GameInstaller.m_iTotalDownload, GameInstaller.m_iDownloaded);

		tap(new int[] {240, 160});
		waitForFinish();
		Intent next = shadowOf(installer).getNextStartedActivity();
		assertEquals(AssassinsCreed.class.getName(), next.getComponent().getClassName());
		assertFilesFromServer();
		// File 0 was never deleted, so it must still be the all-zero sparse file from setUp, which
		// shows the download wrote only the missing files.
		byte[] present = Files.readAllBytes(new File(Device.DATA + installer.mResourcesFiles[0]).toPath());
		assertArrayEquals(new byte[installer.mResourcesFilesSize[0]], present);
	}

	@Test
	public void noAtTheQuestionAsksToQuitAndYesQuits() {
		launch();
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
		// NO at the question leads to the quit question, and NO there goes back to the question.
		tap(NO);
		waitFor(GameInstaller.STATE_EXIT_QUESTION);
		assertEquals(text(R.string.CLOSE_APPLICATION), GameInstaller.mTitleString);
		tap(NO);
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
		assertEquals(text(R.string.DOWNLOAD_FILES), GameInstaller.mTitleString);
		tap(NO);
		waitFor(GameInstaller.STATE_EXIT_QUESTION);

		tap(YES);
		waitForFinish();
		// Quitting starts no activity.
		assertNull(shadowOf(installer).getNextStartedActivity());
	}

	@Test
	public void withoutWifiThe3gChoiceConfirmsTheSizeAndDownloads() throws Exception {
		// A mobile network makes YES lead to the no-Wi-Fi screen instead of downloading.
		network(ConnectivityManager.TYPE_MOBILE);
		launch();
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
		tap(YES);
		waitFor(GameInstaller.STATE_NO_WIFI);
		// The title is set just after the state, so it needs its own wait.
		waitForTitle(text(R.string.DOWNLOAD_NO_WIFI));
		assertEquals(text(R.string.DOWNLOAD_NO_WIFI), GameInstaller.mTitleString);

		// (370, 330) is the right-hand of the three buttons on this screen, which
		// buttonsAnswerWhereTheSpriteDrawsThem maps to ACTION_NO; here it picks the 3G download.
		tap(new int[] {370, 330});
		waitFor(GameInstaller.STATE_CONFIRM_3G);
		// The expected text puts 2KB where the string has %, the size the installer reports for
		// files 1 and 6.
		assertEquals(text(R.string.DOWNLOAD_CONFIRM_3G).replace("%", "2KB"), GameInstaller.mTitleString);

		tap(YES);
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL);
		assertFilesFromServer();
		// A download over 3G leaves Wi-Fi disabled.
		assertFalse(GameInstaller.mWifiManager.isWifiEnabled());
	}

	@Test
	public void findingWifiStepByStepThenWaitingForItInTheBackground() throws Exception {
		// No active network at all.
		network(-1);
		launch();
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
		tap(YES);
		waitFor(GameInstaller.STATE_NO_WIFI);
		// (0, 330) is the left button, ACTION_YES on this screen, which starts the Wi-Fi search.
		tap(new int[] {0, 330});
		waitFor(GameInstaller.STATE_FIND_WIFI);
		assertEquals(text(R.string.DOWNLOAD_WAIT_WIFI), GameInstaller.mTitleString);
		// The search screen moves on to the no-Wi-Fi-detected screen without a tap, and by then a
		// Wi-Fi lock is held.
		waitFor(GameInstaller.STATE_CONFIRM_WATTING_FOR_WIFI);
		assertEquals(text(R.string.NO_WIFI_DETECTED), GameInstaller.mTitleString);
		assertTrue(GameInstaller.mWifiLock.isHeld());

		tap(YES);
		waitFor(GameInstaller.STATE_WATTING_FOR_WIFI);
		assertEquals(text(R.string.SEARCHING_WIFI), GameInstaller.mTitleString);
		// the listener is registered just after it is made
		Intent wifiChange = new Intent("android.net.wifi.STATE_CHANGE");
		waitUntil("the wifi listener", () -> shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(wifiChange));
		// Waiting for Wi-Fi sends the task to the background.
		assertTrue(shadowOf(installer).isTaskMovedToBack());

		network(ConnectivityManager.TYPE_WIFI);
		// the broadcast returns at once while the server can't be reached; the scan goes on
		GameInstaller.SERVER_URL = "http://127.0.0.1:1/";
		long sent = System.currentTimeMillis();
		installer.sendBroadcast(wifiChange);
		ShadowLooper.idleMainLooper();
		// The receiver's work on the main looper took under a second. Only after that is the real
		// address restored, so the scan that goes on can download.
		assertTrue(System.currentTimeMillis() - sent < 1000);
		GameInstaller.SERVER_URL = server.url();
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL);
		assertFilesFromServer();
	}

	@Test
	public void airplaneModeHasItsScreenAndYesDownloadsOnceItIsOff() throws Exception {
		// Airplane mode is set before launch, so the first screen is the airplane-mode screen.
		Settings.System.putInt(installer.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		launch();
		waitFor(GameInstaller.STATE_AIRPLANE_MODE_ENABLE);
		waitForTitle(text(R.string.AIRPLANE_MODE_ENABLE));
		assertEquals(text(R.string.AIRPLANE_MODE_ENABLE), GameInstaller.mTitleString);
		tap(YES);
		// 200 ms gives the thread time to leave the state, and it must not while airplane mode is
		// still on.
		sleep(200);
		assertEquals(GameInstaller.STATE_AIRPLANE_MODE_ENABLE, GameInstaller.mState);

		// With airplane mode off, the same YES goes straight to the download, with no download
		// question.
		Settings.System.putInt(installer.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
		tap(YES);
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL);
	}

	@Test
	public void tooLittleSpaceShowsTheMegabytesNeededAndRetryDownloads() throws Exception {
		// 100 blocks in total, none free or available.
		ShadowStatFs.registerStats("/sdcard", 100, 0, 0);
		launch();
		waitFor(GameInstaller.STATE_SOLVE_ERROR);
		// "$" becomes the megabytes needed, sum / 1048576 + 1; files 1 and 6 together are under 1
		// MiB, so 0 + 1 = 1.
		waitForTitle(text(R.string.DOWNLOAD_NO_EXTERNAL_STORAGE).replace("$", "1"));
		assertEquals(text(R.string.DOWNLOAD_NO_EXTERNAL_STORAGE).replace("$", "1"), GameInstaller.mTitleString);
		assertEquals(GameInstaller.STATUS_NO_EXTERNAL_STORAGE_FOUND, GameInstaller.mStatus);

		// Space is restored before the retry, so YES leads back to the download question.
		ShadowStatFs.registerStats("/sdcard", 100000, 100000, 100000);
		tap(YES);
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
		tap(YES);
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL);
		assertFilesFromServer();
	}

	@Test
	public void aServerThatIsDownGivesTheNetworkErrorAndRetryDownloads() throws Exception {
		// The server answers 503 on every path, as one that is down would.
		server.status = 503;
		launch();
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
		tap(YES);
		waitFor(GameInstaller.STATE_ERROR);
		waitForTitle(text(R.string.DOWNLOAD_NO_NETWORK));
		assertEquals(text(R.string.DOWNLOAD_NO_NETWORK), GameInstaller.mTitleString);

		server.status = 200;
		tap(YES);
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL);
		assertFilesFromServer();
	}

	@Test
	public void aDownloadCutMidFileGivesTheNetworkErrorAndRetryWritesTheFileWhole() throws Exception {
		// File 2 joins the list, and it is deleted here because setUp only deleted 1 and 6.
		missing = new int[] {1, 2, 6};
		new File(Device.DATA + installer.mResourcesFiles[2]).delete();
		int[] sizes = installer.mResourcesFilesSize;
		// The server checks before each chunk. Files 0 and 1 end exactly at sizes[0] + sizes[1],
		// then two 65536-byte chunks of file 2 reach the cut, so the stream stops inside file 2
		// once it is longer than 131072 bytes.
		server.cutAt = sizes[0] + sizes[1] + 2 * 65536;
		launch();
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
		tap(YES);
		waitFor(GameInstaller.STATE_ERROR);
		waitForTitle(text(R.string.DOWNLOAD_NO_NETWORK));
		assertEquals(text(R.string.DOWNLOAD_NO_NETWORK), GameInstaller.mTitleString);

		server.cutAt = -1;
		tap(YES);
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL);
		// The retry must leave file 2 at its listed length with the server's bytes throughout, not
		// the partial first attempt plus more.
		assertFilesFromServer();
	}

	@Test
	public void inSilentModeNoSoundPlays() {
		AudioManager audio = (AudioManager) installer.getSystemService(Context.AUDIO_SERVICE);
		// Silent ringer mode is set before launch so it applies from the first sound.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		launch();
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
		tap(NO);
		waitFor(GameInstaller.STATE_EXIT_QUESTION);
		// After two screens and a tap, no player of the installer view is playing.
		for (MediaPlayer player : InstallerView.m_mediaPlayer) {
			assertFalse(player.isPlaying());
		}
	}

	@Test
	public void withEveryFileInPlaceTheGameStartsAtOnce() throws Exception {
		// Refilling restores the two deleted files, so nothing is missing.
		Device.fillData(installer.mResourcesFiles, installer.mResourcesFilesSize);
		launch();
		// No tap is needed: the installer finishes and starts the game by itself.
		waitForFinish();
		Intent next = shadowOf(installer).getNextStartedActivity();
		assertEquals(AssassinsCreed.class.getName(), next.getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void theQuestionAndItsButtonsAreInTheLocalesLanguage() {
		launch();
		waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
		// The de-rDE qualifier picks the German question and German button labels.
		assertEquals(text(R.string.DOWNLOAD_FILES_DE), GameInstaller.mTitleString);
		assertEquals("Ja", GLResLoader.getString(GameInstaller.getLangStringIndex(R.string.YES), installer));
		assertEquals("Nein", GLResLoader.getString(GameInstaller.getLangStringIndex(R.string.NO), installer));
	}

	@Test
	public void languageRowsFollowTheLocale() {
		// Each row is a language code, a country code and the expected language index. Both fra
		// and fre give 1, and both deu and ger give 2; Portuguese splits by country (BRA 6, PRT 7,
		// AGO 0), and jpn and nld fall back to 0.
		String[][] cases = {{"eng", "USA", "0"}, {"fra", "FRA", "1"}, {"fre", "CAN", "1"}, {"deu", "DEU", "2"},
				{"ger", "AUT", "2"}, {"spa", "ESP", "3"}, {"esl", "MEX", "3"}, {"ita", "ITA", "4"},
				{"jpn", "JPN", "0"}, {"por", "BRA", "6"}, {"por", "PRT", "7"}, {"por", "AGO", "0"},
				{"nld", "NLD", "0"}};
		for (String[] c : cases) {
			// The failure message names the row as code_country.
			assertEquals(c[0] + "_" + c[1], Integer.parseInt(c[2]), installer.getLanguage(c[0], c[1]));
		}
	}

	@Test
	public void installerTextsAreReadAtTheirLanguagesPlace() {
		// mCurrentLang is static, so it is set for each check and put back to English at the end
		// for later tests.
		GameInstaller.mCurrentLang = GameInstaller.LANG_EN;
		assertEquals(R.string.YES, GameInstaller.getLangStringIndex(R.string.YES));
		// Neither of these two ids has a place in the table, so both give -1, and GLResLoader
		// gives null for -1.
		assertEquals(-1, GameInstaller.getLangStringIndex(0x7f0600a2));
		assertEquals(-1, GameInstaller.getLangStringIndex(0x7f0600c2));
		assertNull(GLResLoader.getString(-1, installer));
		GameInstaller.mCurrentLang = GameInstaller.LANG_FR;
		assertEquals(text(R.string.DOWNLOADING_DOWNLOAD_FILES_FR),
				GLResLoader.getString(GameInstaller.getLangStringIndex(R.string.DOWNLOADING_DOWNLOAD_FILES), installer));
		GameInstaller.mCurrentLang = GameInstaller.LANG_PT;
		assertEquals(text(R.string.YES_PT), GLResLoader.getString(GameInstaller.getLangStringIndex(R.string.YES), installer));
		GameInstaller.mCurrentLang = GameInstaller.LANG_EN;
	}

	@Test
	public void checkingListsMissingAndWrongSizedFilesAndTheSpaceTheyNeed() throws Exception {
		int[] sizes = installer.mResourcesFilesSize;
		// File 3 is made one byte longer than its listed size, so it counts as wrong.
		RandomAccessFile longer = new RandomAccessFile(Device.DATA + installer.mResourcesFiles[3], "rw");
		longer.setLength(sizes[3] + 1);
		longer.close();
		// The check step runs once on the test thread by calling update() directly, with no
		// launch.
		GameInstaller.mState = GameInstaller.STATE_CHECK_ERRORS;
		installer.update();

		// The missing files 1 and 6 are listed along with the wrong-sized 3, in index order.
		assertEquals(java.util.Arrays.asList(1, 3, 6), installer.mRequiredResources);
		assertEquals(GameInstaller.STATE_SOLSATRA_LOGO, GameInstaller.mState);
		// Needed megabytes are total bytes / 1048576 + 1; for example, 3000000 bytes give 2 + 1 =
		// 3.
		assertEquals((sizes[1] + sizes[3] + sizes[6]) / 1048576 + 1, installer.megNeeded);
		// Exactly the needed bytes expressed in blocks: that many available gives 0, and one block
		// fewer gives 1.
		int blocks = (int) (installer.megNeeded * 1048576 / ShadowStatFs.BLOCK_SIZE);
		ShadowStatFs.registerStats("/sdcard", blocks, blocks, blocks);
		assertEquals(0, installer.checkSDAvailable());
		ShadowStatFs.registerStats("/sdcard", blocks, blocks - 1, blocks - 1);
		assertEquals(1, installer.checkSDAvailable());
	}

	/**
	 * The touch statics are set as a release at (x, y), and updateMenu reports the action it maps
	 * to, with no event dispatched.
	 */
	int release(InstallerView view, int x, int y) {
		GameInstaller.mTouchX = x;
		GameInstaller.mTouchY = y;
		GameInstaller.mTouchState = GameInstaller.ACTION_UP;
		return view.updateMenu();
	}

	@Test
	public void buttonsAnswerWhereTheSpriteDrawsThem() {
		InstallerView view = GameInstaller.mView;
		// After an 800 by 480 layout and loadMenu with 0 and then 100, the button sprite measures
		// 182 by 60.
		view.layout(0, 0, 800, 480);
		view.loadMenu(0);
		view.loadMenu(100);
		assertEquals(182, InstallerView.button_width);
		assertEquals(60, InstallerView.button_height);

		GameInstaller.mState = GameInstaller.STATE_DOWNLOAD_FILES_QUESTION;
		// Points near the button edges: the expected results pin where each hit area starts and
		// ends.
		assertEquals(GameInstaller.ACTION_YES, release(view, 132, 300));
		assertEquals(GameInstaller.NO_ACTION, release(view, 133, 330));
		assertEquals(GameInstaller.ACTION_NO, release(view, 233, 360));
		assertEquals(GameInstaller.NO_ACTION, release(view, 300, 361));
		// This screen has three buttons in one row: YES on the left, CANCEL in the middle and NO
		// on the right.
		GameInstaller.mState = GameInstaller.STATE_NO_WIFI;
		assertEquals(GameInstaller.ACTION_YES, release(view, 0, 330));
		assertEquals(GameInstaller.ACTION_CANCEL, release(view, 180, 330));
		assertEquals(GameInstaller.ACTION_NO, release(view, 370, 330));
		// While waiting, only CANCEL answers, and the left point gives nothing.
		GameInstaller.mState = GameInstaller.STATE_WATTING_FOR_WIFI;
		assertEquals(GameInstaller.ACTION_CANCEL, release(view, 180, 330));
		assertEquals(GameInstaller.NO_ACTION, release(view, 40, 330));
	}

	@Test
	public void theOtherVersionsViewAnswersOnItsOkButtonAndPlaysAButtonSoundAgain() {
		// The view from the other package is built on the same activity and laid out and loaded as
		// in the test above.
		com.solsatra.android.ANMP.GloftASCR.InstallerView view = new com.solsatra.android.ANMP.GloftASCR.InstallerView(installer);
		view.layout(0, 0, 800, 480);
		view.loadMenu(0);
		view.loadMenu(100);
		// the OK button is drawn at (425, 380), 182 x 60: a tap on its lower right
		GameInstaller.mState = GameInstaller.STATE_ERROR_WIFI_SECURITY;
		GameInstaller.mTouchX = 425 + 170;
		GameInstaller.mTouchY = 380 + 55;
		GameInstaller.mTouchState = GameInstaller.ACTION_UP;
		assertEquals(GameInstaller.ACTION_NO, view.updateMenu());

		com.solsatra.android.ANMP.GloftASCR.InstallerView.loadSounds();
		MediaPlayer back = com.solsatra.android.ANMP.GloftASCR.InstallerView.m_mediaPlayer[1];
		// as a device's player does, one started from a wrong state fails
		shadowOf(back).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		com.solsatra.android.ANMP.GloftASCR.InstallerView.playSound(1);
		com.solsatra.android.ANMP.GloftASCR.InstallerView.playSound(1);
		assertTrue(back.isPlaying());
	}
}
