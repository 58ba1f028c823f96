/*
 * Runs a game whose engine lives in a native library: the activity first plays an intro video from
 * external storage, then replaces it with a GL surface and forwards key and touch input to native
 * code. Nearly all state is static and shared between the instance callbacks and the static
 * helpers, which reach the activity through m_sInstance and GameRenderer.mContext. Control moves
 * through s_engineState: onCreate leaves it at ESTATE_NOT_START (or keeps ESTATE_PLAY_GAME), the
 * first window focus gain starts the intro, and the skip button or the end of the clip switches to
 * the game view. Window focus, not onPause/onResume, drives pausing and resuming of the video and
 * the GL view. Demo or full mode comes from LicenseManagement, and a demo launch count is kept in
 * SharedPreferences.
 */
package com.solsatra.android.GAND.GloftASCR;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.solsatra.android.GAND.GloftASCR.Billing.AndroidBilling;
import com.solsatra.android.GAND.GloftASCR.Billing.LicenseManagement;
import com.solsatra.android.GAND.GloftASCR.Billing.SUtils;
import com.solsatra.android.GAND.GloftASCR.Billing.ServerInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

/**
 * Static fields outlive a recreated instance, so a maintainer must treat them as process-wide;
 * m_sInstance always points at the most recently created activity and must be set before any
 * static helper that uses it runs.
 */
public class AssassinsCreed extends Activity
{
	  public static native void nativeInit(int Variable);
	  /**
	   * Polled in 20 ms steps during pausing until it returns non-zero, so the UI thread blocks
	   * for as long as the native side reports it cannot be interrupted.
	   */
	  private static native int nativeCanInterrupt();
	  /**
	   * Receives coordinates already rescaled by OnTouchMod, never raw screen values.
	   */
	  private static native void nativeOnTouch(int pointerId, int touchType, int x, int y);
	    /**
	     * Values of m_playMode, written only by updatePlaymodeFromBillingSystem and read by
	     * isDemo.
	     */
	    static final int MODE_DEMO = 0;
	    static final int MODE_FULL = 1;
		
		/**
		 * When true, onPause and AssassinPause skip moveTaskToBack; it is set before opening a
		 * browser or billing so leaving for them does not also push this task back, and cleared
		 * again in onCreate and onResume.
		 */
		static boolean isNoNeedMinimize = false;
		static int m_playMode = MODE_DEMO;
		/**
		 * Keeps loadConfig to one run per process, even across recreated activities.
		 */
		static boolean m_bIsConfigLoaded = false;
		static int m_lastNumOfLaunchs = 0;
	    public TelephonyManager mDeviceInfo;
	    private ImageButton mBackWard;
	    private ImageButton mPlay;
	    private ImageButton mPause;
	    private ImageButton mForward;
	    private ImageButton mStop;
	    private ImageButton mSkip;
		public static AssassinsCreed m_sInstance = null;
		private VideoView mVideoView;
		static final String PREFS_NAME = "ASCR";
		/**
		 * canLaunchDemo allows launches while the stored count is below this limit.
		 */
		static final int DEMO_MAX_NUMBER_OF_LAUNCHS = 5;
		/**
		 * True means the next qualifying tap on the intro shows the skip button; false means it
		 * hides all buttons.
		 */
		private static boolean flagButton = true;
		private static final String sNomedia = ".nomedia";
		
		 /** Engine state.
	     * This is a value of {@link #s_engineState}. */
		public static final int  ESTATE_NOT_START		= 0;
	    /** Engine state.
	     * This is a value of {@link #s_engineState}. */
		public static final int  ESTATE_INTRO_VIDEO		= 1;
		/** Engine state.
	     * This is a value of {@link #s_engineState}. */
		public static final int  ESTATE_PLAY_GAME		= 2;
		/** Engine state.
	     * This is the  current state of engine. */
		private static int s_engineState			= ESTATE_NOT_START;
		
		/** State Intro video.
	     * This is the value of {@link #s_introState}. */
		public static final int  INTRO_STATE_NOT_START	= 0;
		/** State Intro video.
	     * This is the value of {@link #s_introState}. */
		public static final int  INTRO_STATE_PLAYING	= 1;
		/** State Intro video.
	     * This is the value of {@link #s_introState}. */
		public static final int  INTRO_STATE_PAUSING	= 2;
		/** State Intro video.
	     * This is the value of {@link #s_introState}. */
		public static final int  INTRO_STATE_FINISHED	= 3;
		
		/**
	    * State of Intro video.
	    * This is the state {@link #INTRO_STATE_NOT_START } or {@link #INTRO_STATE_PLAYING} ... of intro clip
	    * 
	    * */
		private static int s_introState = INTRO_STATE_NOT_START;
		/** 
		 * Video position saved at the last interruption, -1 if none.
		 * */
		 private static int interuptPositionInStream = -1;
		private String introVideo;
		
		 /**
		  * Created either in onCreate's game branch or lazily by GetGLView; both create a
		  * GameGLSurfaceView, which BackToGame relies on when it casts.
		  */
		 private static GLSurfaceView mGLView = null;
		 
		 static LicenseManagement mCheckLicense;	
		 /**
		  * Only assigned in onCreate when the game is in demo mode and license validation fails,
		  * so it stays null in full mode; IsDoubleOption returns 0 in that case.
		  */
		 static ServerInfo mServerInfo;
			public static boolean mRequestDemoEnd = false;
			
			/**
			 * Set on every onStop and never cleared here.
			 */
			public static boolean resumeAfterStopped= false;			
		
			/** Request end app. */
			static boolean m_sRequestEndGame = false;
			
			/**
			 * Set to true by AssassinPause and never cleared here.
			 */
			public static boolean m_onPause = false;
			 
			/**
			 * mStatus becomes STATUS_WAITING when sendSMS sends; the sent and delivered receivers
			 * store their raw result codes in the other two fields.
			 */
			public static final int				STATUS_INIT				= 0;
			public static final int				STATUS_WAITING			= 1;
			private static int					mStatus					= STATUS_INIT;
			private static int					mSentStatus				= 0;
			private static int					mDeliveredStatus		= 0;
			static {
				// Runs when the class is first initialised, so the library is loaded before any
				// native method above is called.
				System.loadLibrary("assissinscreed");
			}
			
			public static int s_isBrowserClosed = 0;

	/**
	 * FileWriter with append false creates the file or truncates it to empty; the directory must
	 * already exist, otherwise the IOException is only printed.
	 */
	public static void createNomedia() {
		try {
			File root = new File("/sdcard/solsatra/games/assassinscreed/" + sNomedia);
			// Both branches name the same path, built with the one- and two-argument File
			// constructors.
			if (!root.exists()) {
				root = new File("/sdcard/solsatra/games/assassinscreed/", sNomedia);
			}
			FileWriter writer = new FileWriter(root, false);
			writer.flush();
			writer.close();
		} catch (IOException e) {
			System.out.println("createNomedia........................." + e.getMessage());
		}
	}

    /** Called when the activity is first created. */
    @SuppressWarnings("static-access")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onCreate");
        m_sRequestEndGame = false;
        m_sInstance = this;
        // The contexts are set before the license check below, which depends on them.
        SUtils.setContext(this);
        // setContext is static (updatePlaymodeFromBillingSystem calls it through the type), so
        // this call goes through the class and the annotation silences the instance-style access
        // warning.
        mCheckLicense.setContext(this);
        // Sets m_playMode so that isDemo is current for the check that follows.
        updatePlaymodeFromBillingSystem();
        //now checkLicense
        if(isDemo() == 1){
        	
        	GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onCreate: isDemo = 1");
        	// Only a demo that fails validation fetches profile data; if the online update fails,
        	// offline profiles are loaded and the unlock profile's billing type is forced to SMS.
        	if(!mCheckLicense.ValidateGame()){
        		mServerInfo = new ServerInfo();
            	if (!mServerInfo.getUpdateProfileInfo() )
            	{
            		mServerInfo.getOfflineProfilesInfo(this);
            		mServerInfo.getUnlockProfile().setBilling_type("SMS");
            	}
        	}
        }else{
        	GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onCreate: isDemo = 0");
            
        }
        
        // Reads the mode again after the license step; both calls read LicenseManagement.isDemo().
        updatePlaymodeFromBillingSystem();
        GLDebug.INFO("__DBG__", "BILLING: is Double Option: " + ((IsDoubleOption() == 1)));
        if(mServerInfo != null){
        	mServerInfo.printInfo();
        }
        
        // The launch count is read only once per process, whatever happens to the activity.
        if (!m_bIsConfigLoaded) {
        	     loadConfig();
        }

	    // requestWindowFeature must come before setContentView, which is why both run ahead of the
	    // layout choice below.
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A recreated activity whose engine is in the game goes straight to a game view. One
		// recreated during the intro starts the intro again on its first focus.
		if (s_engineState != ESTATE_PLAY_GAME) { 
			s_engineState = ESTATE_NOT_START;
			GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onCreate : START VIDEO................");
			setContentView(R.layout.videoview);
			// mDeviceInfo is only assigned in this branch, and sendUnlockMessage depends on it.
			mDeviceInfo = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			mBackWard = (ImageButton) findViewById(R.id.backward); 
			mPlay = (ImageButton) findViewById(R.id.play);
			mPause = (ImageButton) findViewById(R.id.pause);  
			mForward = (ImageButton) findViewById(R.id.forward);  
			mStop = (ImageButton) findViewById(R.id.stop); 
			mSkip = (ImageButton) findViewById(R.id.skip); 
		
		
			mSkip.setOnClickListener(new View.OnClickListener() {
	            
				public void onClick(View v) {
	            	stopVideoAndBackToGame();                   
	            }
			});

			// Every control starts hidden; the skip button appears only through the touch toggle
			// once the clip passes 7300 ms.
			HideButton();
		}else{
			GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onCreate : RESUME GAME VIEW................");

			// A fresh view replaces any earlier static one instead of reusing it through
			// GetGLView.
			mGLView = new GameGLSurfaceView(m_sInstance);
			setContentView(mGLView);
		}
		
		wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
		if(!wifiManager.isWifiEnabled()){
		}


		isNoNeedMinimize = false;
    // Clears any saved intro position, so a restarted intro plays from the beginning.
    interuptPositionInStream = -1;

    }

	/**
	 * Lazily creates the shared game view, using m_sInstance as its context, so it needs onCreate
	 * to have run.
	 */
	public static GLSurfaceView GetGLView() {
		if(mGLView == null){
		mGLView = new GameGLSurfaceView(m_sInstance);
		}
		return mGLView;
	}	
	
	
	
	public void HideButton()
    {
        mBackWard.setVisibility(View.GONE);
        mPlay.setVisibility(View.GONE);
        mPause.setVisibility(View.GONE);  
        mForward.setVisibility(View.GONE);  
        mStop.setVisibility(View.GONE); 
        mSkip.setVisibility(View.GONE);  
    }    
    
    /**
     * Only the skip button is ever made visible; the other controls stay hidden.
     */
    public void ShowButton()
    {
    	mSkip.setVisibility(View.VISIBLE);
    }     
    
    /**
     * The state becomes PLAYING before anything else, so touch handling treats the clip as running
     * even during setup. An existing view resumes without seeking, while a missing one is looked
     * up, given a completion listener that ends the intro, and started from the fixed path.
     */
    private void playVideo() {
    	  s_introState = INTRO_STATE_PLAYING;
    	GLDebug.INFO("__DBG__", "JAVA::       AssassinsCreed.playVideo");
    
    	String introVideo = "/sdcard/solsatra/games/assassinscreed/intro.mp4";
		try {
			if (mVideoView != null) {
				  GLDebug.INFO("__DBG__", "JAVA::       AssassinsCreed.playVideo: continue...");
				mVideoView.start();
			}else{

					mVideoView = (VideoView) findViewById(R.id.surface_view);
					mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

						public void onCompletion(MediaPlayer mp) {
							Log.i("AssassinsCreed", "****************onCompletion()");
							//goto main menu
							stopVideoAndBackToGame();
						}
						
					});
		
					mVideoView.setVideoPath(introVideo);
					mVideoView.start();
				
				
			}
		} catch (Exception e) {
			Log.e("AssassinsCreed", "error: " + e.getMessage(), e);
			if (mVideoView != null) {
				mVideoView.stopPlayback();
				mVideoView = null;
			}
		}
	}
    
	private WifiManager wifiManager;

	/**
	 * Always returns 480, whatever the default display reports.
	 */
	public int getWidth(){    	
    	WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    	wm.getDefaultDisplay();
    	
    	return 480;
    }
	
	/**
	 * Unlike getWidth, this reports the real display height.
	 */
	public int getHeight(){    	
    	WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    	Display display = wm.getDefaultDisplay();
    	
    	return display.getHeight();
    }
		
    /**
     * Reached from the skip button and from the clip's completion listener. It marks the intro
     * FINISHED and clears the saved position before the view is released, so later focus changes
     * cannot resume or seek the clip.
     */
    public void stopVideoAndBackToGame() {
    	
    	GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.stopVideoAndBackToGame");
       s_introState = INTRO_STATE_FINISHED;
       interuptPositionInStream = -1;
		if (mVideoView != null) {
			mVideoView.stopPlayback();
			// The view is set to a 480 by 320 layout before its reference is dropped.
			mVideoView.setLayoutParams(new LinearLayout.LayoutParams(480, 320));
			mVideoView = null;
      }
	

	BackToGame();
    }	
    
    
    /**
     * The state switches to ESTATE_PLAY_GAME before the content changes, so from here keys and
     * touches go to the native engine instead of the intro handlers.
     */
    protected void BackToGame() {

    	GLDebug.INFO("__DBG__", "JAVA::                       Back To Game Activity");
    	s_engineState = ESTATE_PLAY_GAME ;
    	
    	setContentView(GetGLView());
		mGLView.bringToFront();
		((GameGLSurfaceView)mGLView).forceResume();
   }

    /**
     * A missing key yields a count of 0.
     */
    void loadConfig() {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
      m_lastNumOfLaunchs = settings.getInt("lastNumOfLaunchs", 0);

      m_bIsConfigLoaded = true;
     }
    
    /**
     * Sends the user to the home screen through the renderer's context, leaving this activity
     * alive in the background.
     */
    public static void Paused() {
    	GLDebug.INFO("__DBG__", "JAVA::==========================AssassinsCreed.Paused");
    	Intent myIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		GameRenderer.mContext.startActivity(myIntent);
    }
    
    /**
     * Acts only while the intro is PLAYING and a view exists; the state becomes PAUSING even if
     * the view is not actually playing.
     */
    void PauseIntroVideo() {
        if (s_introState == INTRO_STATE_PLAYING && mVideoView != null)
        { 
        	GLDebug.INFO("__DBG__", "JAVA::pauseIntroAndSaveCurrentPosition");
	        s_introState = INTRO_STATE_PAUSING;
	        if (mVideoView != null && mVideoView.isPlaying()) {
	        	int curPos = mVideoView.getCurrentPosition();
	        	GLDebug.INFO("__DBG__", "JAVA::   last interrupt pos : " + interuptPositionInStream);
	        	GLDebug.INFO("__DBG__", "JAVA::    cur interrupt pos : " + curPos);
	        	// Only a later position replaces the stored one: stored -1 and current 4000 gives
	        	// 4000, but stored 4000 and current 2500 keeps 4000, so a second interruption
	        	// right after a resume cannot move playback backwards.
	        	if (interuptPositionInStream < curPos) {
	        		interuptPositionInStream = curPos;
	        		GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onPause: Pause Video at " + interuptPositionInStream);
	        	} else {
	        		GLDebug.INFO("__DBG__", "JAVA::skip, not resume from last interrupt yet, but interruptted NOW");
	        	}
	        	
	            mVideoView.pause();
	        }
        }
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	if(!hasFocus){
    		AssassinPause();
    	}else{
    		AssassinResume();
    	}
    }
    
    /**
     * Restores the full-screen flags on gain and resumes a paused intro; on loss it blocks until
     * the native side reports it can be interrupted.
     */
    public void onWindowFocusChangedOld(boolean hasFocus) {
    	
    	GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onWindowFocusChanged");
    	if(hasFocus){
    		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	}
    	super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
        	 GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onWindowFocusChanged HAS FOCUS...");
        	 if(s_engineState == ESTATE_INTRO_VIDEO && s_introState == INTRO_STATE_PAUSING){
        		 GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onWindowFocusChanged HAS FOCUS ResumeIntroVideo");
        		 ResumeIntroVideo();
        	 }
        	
        } else {
        	
        	//wait until the native side can be interrupted
        	while(nativeCanInterrupt() == 0){
        		try{
        			Thread.sleep(20);
        		}catch(Exception e){}
        	}
        }
    }

    /**
     * Seeks only when a position was saved; with no view it does nothing and the state stays
     * PAUSING.
     */
    void ResumeIntroVideo() {
    	GLDebug.INFO("__DBG__", "JAVA::ResumeIntroVideo()");
		if (mVideoView != null) {
			if (interuptPositionInStream != -1) {
				GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.playVideo continue at " + interuptPositionInStream);
				mVideoView.seekTo(interuptPositionInStream);
			} 
			
			mVideoView.start();
			s_introState = INTRO_STATE_PLAYING;
		}
    }
    
    /**
     * Pauses the intro first, then sends the task back unless a browser or billing launch asked
     * not to.
     */
    @Override protected void onPause() {
		super.onPause();
		if(s_engineState == ESTATE_INTRO_VIDEO){
			GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onPause: ESTATE_INTRO_VIDEO : CALL PauseIntroVideo");
			PauseIntroVideo();
		}
		//minimize
		if(m_sInstance != null && isNoNeedMinimize == false){
	    	// && binds tighter than ||, so during the intro the task is sent back only if the
	    	// video is still playing, and in any other state it always is.
	    	if (mVideoView != null && mVideoView.isPlaying() && s_engineState == ESTATE_INTRO_VIDEO|| s_engineState != ESTATE_INTRO_VIDEO) {
	        	m_sInstance.moveTaskToBack(true);
	    	}
		}
    }    
    
    /**
     * In game state the UI thread waits, sleeping 20 ms per check, until native code allows
     * interruption, and only then pauses the GL view.
     */
    private void AssassinPause(){
    	GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onPause");
    	
    	 if(s_engineState == ESTATE_PLAY_GAME){
    		 GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onPause for GAME PLAY STATE");
	           while(nativeCanInterrupt() == 0){
	        		try{
	        			Thread.sleep(20);
	        		}catch(Exception e){}
	        	}
    	 }
    	 
    	 if(s_engineState == ESTATE_PLAY_GAME){
    		 GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onPause for GAME PLAY STATE 2");
    		 if (mGLView != null)
    			 mGLView.onPause();
    		 
    	 }
    	  
    	  
      	m_onPause = true;
      	GLDebug.INFO("__DBG__", "JAVA::======End onPause======");
           //minimized
      	if(m_sInstance != null && isNoNeedMinimize == false){
        	// Uses the same grouping as onPause: during the intro only a still-playing video
        	// triggers the move, and any other state always does.
        	if (mVideoView != null && mVideoView.isPlaying() && s_engineState == ESTATE_INTRO_VIDEO|| s_engineState != ESTATE_INTRO_VIDEO) {
            	m_sInstance.moveTaskToBack(true);
        	}
      	}
      }
    
    /**
     * Returns 1 or 0 rather than a boolean: a stored count of 4 gives 1, while 5 or more gives 0.
     */
    public static int canLaunchDemo()
	{
		return (m_lastNumOfLaunchs < DEMO_MAX_NUMBER_OF_LAUNCHS ? 1 : 0);
	}

    /**
     * Rereads the stored count instead of trusting the static copy, adds one, and commits
     * synchronously, so the new value is on disk before the method returns; it needs m_sInstance
     * to be set.
     */
    public static void increaseLaunchTimes() {
    	
    	 SharedPreferences settings = m_sInstance.getSharedPreferences(PREFS_NAME, 0);
    	    
    	 m_lastNumOfLaunchs = settings.getInt("lastNumOfLaunchs", 0);
    	
    	 // Increase time for launching
    	 m_lastNumOfLaunchs++;

    	 SharedPreferences.Editor editor = settings.edit();
    	 editor.putInt("lastNumOfLaunchs", m_lastNumOfLaunchs);

    	 // Commit the edits!
    	 editor.commit();
    }
    
    /**
     * Returns 1 or 0 so callers get an int; a null mServerInfo is logged and treated as no double
     * option.
     */
    public static int IsDoubleOption()
	{
		int ret = 0;
		
		if(mServerInfo==null)
		{
			GLDebug.traceAlways("WARNING", "IsDoubleOption::mServerInfo == null");	
			ret = 0;
		}else
		{
			ret = mServerInfo.suportDoubleOption()?1:0;
		}
		
		return ret;
		
	}

    /**
     * getBytes with no argument encodes in the platform default charset; these text getters need
     * mServerInfo to be non-null.
     */
    public static byte[] GetDoubleOptionText1()
	{
		
		String txt = mServerInfo.getMenuGamePriceFmt();
		
		return txt.getBytes();
	}   
    
    public static byte[] GetDoubleOptionText2()
	{
		GLDebug.INFO("__DBG__", "JAVA::Billing::Rolling Text: " + mServerInfo.getDoubleOptionString());	
		
		return mServerInfo.getDoubleOptionString().getBytes();
	}
    
    
    public static byte[] GetDoubleOptionText3()
	{		
		return mServerInfo.getDoubleOptionString_2().getBytes();
	}
    
  
    public static int isDemo()
	{
		return (m_playMode == MODE_DEMO ? 1 : 0);
	}

    /**
     * Only clears the minimize suppression; resuming the intro or the game waits for focus gain.
     */
    @Override protected void onResume() {
    	
        isNoNeedMinimize = false;

    	super.onResume();
    }
    
    /**
     * Runs on every focus gain. It mutes the music stream in silent mode (errors are ignored),
     * starts the intro on the first gain, and resumes a paused intro on later gains.
     */
    private  void AssassinResume() {
    
      GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onResume");
      GLDebug.INFO("__DBG__", "JAVA::onResume hasWindowFocus " + hasWindowFocus());
      
      try {
    	  if(AndroidDevice.I(m_sInstance).isSilentMode()){
    		  AndroidDevice.I(m_sInstance).setMusicStreamMute(true);	    		      		
	    	}else{
	    		AndroidDevice.I(m_sInstance).setMusicStreamMute(false);
	    	}
      }catch(Exception e){
    	  
      }
      
      if(s_engineState == ESTATE_NOT_START ){
    	  s_engineState = ESTATE_INTRO_VIDEO;
    	  playVideo();
      }else if(s_engineState == ESTATE_INTRO_VIDEO){
    	  GLDebug.INFO("__DBG__", "JAVA::ESTATE_INTRO_VIDEO hasWindowFocus " + hasWindowFocus());
    	  if( s_introState == INTRO_STATE_PAUSING){
    		  GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onResume hasWindowFocus ResumeIntroVideo");
    		  ResumeIntroVideo();
    	  }
      }
      
      // Each focus gain marks the browser as closed, which is how isBrowserClosed learns the user
      // came back.
      s_isBrowserClosed = 1;
      if (s_engineState == ESTATE_PLAY_GAME)
	    {
	    	// Re-reading the mode here lets a purchase made in the billing screen take effect when
	    	// the game regains focus.
	    	updatePlaymodeFromBillingSystem();
	    	if (mGLView != null)
	        {
	        	GLDebug.INFO("__DBG__", "JAVA::onResume ESTATE_PLAY_GAME resume Game View");
	            mGLView.requestFocus();
	            mGLView.onResume();
	            if(480 < 480)
	            {
	            	GLDebug.INFO("__DBG__", "JAVA::onResume ESTATE_PLAY_GAME resume Game View Width < 800");
	            }
	        }
	    }
      
      GLDebug.INFO("__DBG__", "JAVA::--AssassinsCreed.onResume-- END");
         
    }
    
    @Override protected void onStop(){
    	GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onStop");
      super.onStop();
      resumeAfterStopped = true;
     
      GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onStop ENDED");
    }
    
    @Override protected void onDestroy() {
    	GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onDestroy");
      super.onDestroy();
      GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onDestroy ENDED");
    }

    
    @Override protected void onRestart() {
    	GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onRestart");
      super.onRestart();
      GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onRestart ENDED");
    }

    @Override protected void onStart() {
    	GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onStart");
      super.onStart();
      GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.onStart ENDED");
    }
    
    /**
     * Long presses are consumed except for menu, volume and camera, which go to the system.
     */
    @Override
    public boolean onKeyLongPress(final int keyCode, final KeyEvent event)
    {
    	if (keyCode == KeyEvent.KEYCODE_MENU) {
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_CAMERA) {
			return false;
		}
    	return true;
	}
    
    /**
     * In the intro, Back pauses the clip and opens the home screen, menu is consumed, and other
     * keys take the default handling. In the game every key goes to native code first and is
     * consumed, except volume and camera, so the system still changes the volume.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        
        GLDebug.INFO("__DBG__", "JAVA::===========================onKeyDown: keyCode:"+keyCode);   
        boolean ret = false;
        if (s_engineState == ESTATE_INTRO_VIDEO) {
        	// Back during the intro pauses it and goes to the home screen instead of finishing the
        	// activity.
        	if(keyCode ==KeyEvent.KEYCODE_BACK){
        		// pause intro and back to home screen
        		 GLDebug.INFO("__DBG__", "JAVA::PLAY INTRO PRESS BACK -> PAUSE AND BACK TO HOME");
        		 PauseIntroVideo();
        		 Intent intentHOME = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        		 startActivity(intentHOME);
        		 
        	}
        	if(keyCode ==KeyEvent.KEYCODE_MENU){
        		ret = true;
        	}else{
        		ret = super.onKeyDown(keyCode, event);
        	}
            
        } else {
            nativeOnKeyDown(keyCode);
    		if (keyCode == KeyEvent.KEYCODE_MENU) {
    			ret = true;
    		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
    				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
    				|| keyCode == KeyEvent.KEYCODE_CAMERA) {
    			ret = false;
    		}else ret =  true;
            
        }
        
        return ret;
    }
    
    /**
     * Key releases reach native code in every engine state, including during the intro, where
     * presses do not.
     */
    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        nativeOnKeyUp(keyCode);
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_CAMERA) {
			return false;
		}

        return true;
    }

    private static native void nativeOnKeyDown(int keyCode);
    private static native void nativeOnKeyUp(int keyCode);
    
    /**
     * Getting past the first 7300 ms of a playing clip turns each ACTION_DOWN into a toggle of the
     * skip button; all touches are consumed, whether they toggle or not.
     */
    public boolean StateIntroVideo_onTouchEvent(MotionEvent event) {
    	if (mVideoView != null) {
    		
    		if (s_introState == INTRO_STATE_PLAYING) {
    			int duration = mVideoView.getDuration();
				int curPos = mVideoView.getCurrentPosition();
				GLDebug.INFO("__DBG__", "JAVA::MyVideoView.onTouchEvent duration " + duration + " curPos " + curPos);
				
				
    			if (curPos >= 7300) {
    				//show or hide button
    				if (event.getAction() == MotionEvent.ACTION_DOWN) {
    					if (flagButton == true) {
        				ShowButton();
        				flagButton = false;
        			} else {
        				HideButton();
        				flagButton = true;
        			}
    				}
    			}
    		}
    	}
    	
    	return true;
    }
    
    /**
     * Outside the intro each pointer change becomes an OnTouchMod call with type 0 release, 1
     * press or 2 move. A second finger down arrives as action 0x0105: masking gives
     * ACTION_POINTER_DOWN and shifting gives index 1, so only that pointer is reported as pressed.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event){
    	if(s_engineState == ESTATE_INTRO_VIDEO){
    		
    		return StateIntroVideo_onTouchEvent(event);
    	}else{ //ESTATE_PLAY_GAME
    		
    		int action = event.getAction();
            final int actionCode  = action & MotionEvent.ACTION_MASK;
            final int pointerCount = event.getPointerCount();
            final int actionPointerIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) 
                    >> MotionEvent.ACTION_POINTER_ID_SHIFT;
            // first touch on screen
            if (action ==  MotionEvent.ACTION_DOWN ) {
                // touchType : 0:Release; 1: Press; 2: Move
                OnTouchMod(0, 1, (int) event.getX(0) , (int) event.getY(0) );
            }
            
            // press more than one button
            if (actionCode ==  MotionEvent.ACTION_POINTER_DOWN ) {
                // touchType : 0:Release; 1: Press; 2: Move
                OnTouchMod(event.getPointerId(actionPointerIndex), 1, (int) event.getX(actionPointerIndex) , (int) event.getY(actionPointerIndex) );
            }
            // move
            if (action ==  MotionEvent.ACTION_MOVE ) {
                // Every move event reports all active pointers, not just the one that moved.
                for(int i=0;i<pointerCount;i++) {
                    int pointerId = event.getPointerId(i);
                    // touchType : 0:Release; 1: Press; 2: Move
                    OnTouchMod(pointerId, 2, (int) event.getX(i) , (int) event.getY(i) );
                }
            }
            // last touch on screen
            if (action ==  MotionEvent.ACTION_UP ) {
                // The final ACTION_UP releases every pointer still in the event.
                for(int i=0;i<pointerCount;i++) {
                    int pointerId = event.getPointerId(i);
                    // touchType : 0:Release; 1: Press; 2: Move
                    OnTouchMod(pointerId, 0, (int) event.getX(i) , (int) event.getY(i) );
                }
            } else if(actionCode == MotionEvent.ACTION_POINTER_UP) {
                // touchType : 0:Release; 1: Press; 2: Move
                OnTouchMod(event.getPointerId(actionPointerIndex), 0, (int) event.getX(actionPointerIndex) , (int) event.getY(actionPointerIndex) );
            }       
    		return true;
   		
    	}
        
    }
    
    
    
    /**
     * Clears the static references and ends the process, so no further lifecycle callbacks of this
     * activity run.
     */
    public static void Exit(){
    		GLDebug.INFO("__DBG__", "JAVA::AssassinsCreed.Exit");
    		mGLView = null;
    		m_sInstance = null;
    		System.exit(0);
    	}	
    public static void initWrapper(Activity v)
    {
    }
    
    public static void launchGetGames() {
        // Unlike openBrowserInActionView, this does not set isNoNeedMinimize before leaving.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://store.example/srt/d/store"));
        m_sInstance.startActivity(i);
    }
    
    /**
     * Reports 2 when an end was requested and 0 otherwise.
     */
    public static int hasEndGameRequested() {
        return (m_sRequestEndGame ? 2 : 0);
    }
	
	/**
	 * Ends the process the same way as Exit.
	 */
	public static void RequestEndDemo()
	{
		Exit();
	}	
	

	
	/**
	 * Joins the device id, software version, line number and network operator with ", " and texts
	 * them to the device's own line number; it needs m_sInstance with mDeviceInfo set, which
	 * happens only in onCreate's intro branch.
	 */
	public static void sendUnlockMessage()
	{
		String Values = m_sInstance.mDeviceInfo.getDeviceId();
		Values += ", ";
		Values += m_sInstance.mDeviceInfo.getDeviceSoftwareVersion();
		Values += ", ";
		Values += m_sInstance.mDeviceInfo.getLine1Number();
		Values += ", ";
		Values += m_sInstance.mDeviceInfo.getNetworkOperator();
		
		m_sInstance.sendSMS(m_sInstance.mDeviceInfo.getLine1Number(), Values);
	}
	

	
	// send sms
	
	public native void nativeSmsUnlockerEnd();
	
	
	/**
	 * Each call registers a new pair of receivers for the SMS_SENT and SMS_DELIVERED broadcasts
	 * carried by the two pending intents; they store the result code in the status fields and show
	 * a toast for known codes.
	 */
	public void sendSMS(String phoneNumber, String message)
	{        
	        String SENT = "SMS_SENT";
	        String DELIVERED = "SMS_DELIVERED";
	 
	        PendingIntent sentPI = PendingIntent.getBroadcast(m_sInstance, 0,
	            new Intent(SENT), 0);
	 
	        PendingIntent deliveredPI = PendingIntent.getBroadcast(m_sInstance, 0,
	            new Intent(DELIVERED), 0);
	 
	        //---when the SMS has been sent---
	        registerReceiver(new BroadcastReceiver(){
	            @Override
	            public void onReceive(Context arg0, Intent arg1) {
	            	mSentStatus = this.getResultCode();
	            	switch (mSentStatus) {
	        		case Activity.RESULT_OK:
	        			Toast.makeText(m_sInstance, "SMS sent", Toast.LENGTH_SHORT).show();
	        			break;
	        		case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
	        			Toast.makeText(m_sInstance, "Generic failure", Toast.LENGTH_SHORT).show();
	        			break;
	        		case SmsManager.RESULT_ERROR_NO_SERVICE:
	        			Toast.makeText(m_sInstance, "No service", Toast.LENGTH_SHORT).show();
	        			break;
	        		case SmsManager.RESULT_ERROR_NULL_PDU:
	        			Toast.makeText(m_sInstance, "Null PDU", Toast.LENGTH_SHORT).show();
	        			break;
	        		case SmsManager.RESULT_ERROR_RADIO_OFF:
	        			Toast.makeText(m_sInstance, "Radio off", Toast.LENGTH_SHORT).show();
	        			break;
	    			}
	            }
	        }, new IntentFilter(SENT));
	 
	        //---when the SMS has been delivered---
	        registerReceiver(new BroadcastReceiver(){
	            @Override
	            public void onReceive(Context arg0, Intent arg1) {
	            	mDeliveredStatus = this.getResultCode();
	            	switch (mDeliveredStatus) {
	            		case Activity.RESULT_OK:
	            			Toast.makeText(m_sInstance, "SMS delivered", Toast.LENGTH_SHORT).show();
	            			break;
	            		case Activity.RESULT_CANCELED:
	            			Toast.makeText(m_sInstance, "SMS not delivered", Toast.LENGTH_SHORT).show();
	            			break;
	        		}
	            }
	        }, new IntentFilter(DELIVERED));                
	 
	        // Marked as waiting before sending, so the state is set before any result broadcast
	        // can arrive.
	        mStatus = STATUS_WAITING;
	        SmsManager sms = SmsManager.getDefault();
	        sms.sendTextMessage(phoneNumber, null, message, sentPI, deliveredPI);
	 }
	
	
	
	
	
	/**
	 * Opens the game's market page.
	 */
	 public static void openBrowser() {
	 String URL = "market://details?id=com.solsatra.android.GAND.GloftASCR";
	 openBrowserInActionView(URL);
	 } 

	/**
	 * used to open in browser a URL.
	 * @param URL : the url to be used
	 */
	public static void openBrowserInActionView(final String URL) {
		
		if (URL == null || URL.length() <= 0)
			return;
		isNoNeedMinimize = true;
		    
		
		try{
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
	    GameRenderer.mContext.startActivity(i);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void openIGPInBrowser(){
		
		// Stays 0 until the next focus gain sets it to 1, which is what isBrowserClosed reports.
		s_isBrowserClosed = 0;
		
		String URL = "http://ads.example/redir/?from=H005&op=TRBY&game_type=DM&lg=EN&ver=2.1";
		AssassinsCreed.openBrowserInActionView(URL);

	}
	
	 public static int isBrowserClosed(){	
	        return s_isBrowserClosed;
	}

	public static void playIntroClip(){
	}
	
	/**
	 * Always reports 1.
	 */
	public static int isIntroClipEnded(){
		return 1;
	}
	
	 /**
	  * Starts the billing activity with request code 1001; like other static helpers it needs
	  * m_sInstance.
	  */
	 public static void LaunchBilling() {
		 Intent intentBilling = new Intent(m_sInstance, AndroidBilling.class);
		 m_sInstance.startActivityForResult(intentBilling, 1001);  
	 }
	 
	 public static void updatePlaymodeFromBillingSystem()
	 {
      	LicenseManagement.setContext(m_sInstance);
      	if(LicenseManagement.isDemo()){
      	    m_playMode = MODE_DEMO;
      	    GLDebug.INFO("__DBG__", "JAVA::updatePlaymodeFromBillingSystem : m_playMode  MODE_DEMO");
      	}else{
      		GLDebug.INFO("__DBG__", "JAVA::updatePlaymodeFromBillingSystem : m_playMode  MODE_FULL");
      	    m_playMode = MODE_FULL;
      	}
 		
	 }
	 
	 /**
	  * startActivityForResult returns at once, so the mode read right after it happens before
	  * billing completes; AssassinResume reads it again when the game regains focus.
	  */
	 public static void unlockDemo()
	 {
		 GLDebug.INFO("__DBG__", "JAVA::unlockDemo");
		 isNoNeedMinimize = true;
		 LaunchBilling();
		
		 updatePlaymodeFromBillingSystem();
	 }

	/**
	 * Compares the default locale's three-letter language code against the LangDefines strings,
	 * and any code not matched falls back to the English index.
	 */
	public static int detectPhoneLang()
	{

			GLDebug.INFO("__DBG__", "JAVA::detectPhoneLang");		
			int langIndex = LangDefines.LANG_EN_IDX;
			Locale loc = Locale.getDefault();
			
			String cur = loc.getISO3Language();
			GLDebug.INFO("__DBG__", "JAVA::detectPhoneLang cur " + cur);	
			
			GLDebug.INFO("__DBG__", "JAVA::****************currentLang= " + cur);
			if( cur.equals(LangDefines.LANG_FR_STR) )
			{
				langIndex = LangDefines.LANG_FR_IDX;
			}else if( cur.equals(LangDefines.LANG_DE_STR) )
			{
				langIndex = LangDefines.LANG_DE_IDX;
			}else if( cur.equals(LangDefines.LANG_IT_STR) )
			{
				langIndex = LangDefines.LANG_IT_IDX;
			}else if( cur.equals(LangDefines.LANG_SP_STR) )
			{
				langIndex = LangDefines.LANG_SP_IDX;
			}else if( cur.equals(LangDefines.LANG_JP_STR) )
			{
				langIndex = LangDefines.LANG_JP_IDX;
			}
			
			return langIndex;
	}
	 
		 @SuppressWarnings("static-access")
		 public static int getDeviceID()
		{
			return AndroidDevice.I(m_sInstance).getDeviceID();
		}
	
		/**
		 * Integer maths scales x by 10/6 and y by 3/2: a touch at 480, 320 reaches native code as
		 * 800, 480, and x 301 becomes 3010 / 6 = 501 after truncation.
		 */
		private static void OnTouchMod(int pointerId, int touchType, int x0 , int y0 ) {

			int y = y0 * 3/ 2;

			nativeOnTouch(pointerId, touchType, (x0 * 10) / 6 , y );
		}
		
}
