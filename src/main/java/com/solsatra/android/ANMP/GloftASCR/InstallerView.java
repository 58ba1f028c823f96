/*
 * A custom Android View draws the installer's screens and turns touches on its buttons into action
 * codes for the GameInstaller activity. onDraw switches on the installer's state to draw the
 * background, the info window, the title text, download text, a loading bar and the buttons.
 * updateMenu is polled with the same state and sets highlight flags that drawBackGround reads to
 * pick each button's frame. Layout coordinates are offsets from half or a quarter of the static
 * view size kept by onSizeChanged, and button hit boxes use a size read in loadMenu step 100.
 * Sounds live in a static array of three MediaPlayers that is rebuilt when the window gains focus
 * and released when it loses it.
 */
package com.solsatra.android.ANMP.GloftASCR;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;

import com.solsatra.android.GAND.GloftASCR.ASprite;
import com.solsatra.android.GAND.GloftASCR.GLDebug;
import com.solsatra.android.GAND.GloftASCR.GLMediaPlayer;
import com.solsatra.android.GAND.GloftASCR.GLResLoader;
import com.solsatra.android.GAND.GloftASCR.GameInstaller;
import com.solsatra.android.GAND.GloftASCR.R;

import java.util.Vector;

public class InstallerView extends View
{

	// width and height of the view
	public static int mWidth;
	/**
	 * Both sizes are static, shared by every instance, and written only by onSizeChanged, so they
	 * stay 0 until the first layout pass.
	 */
	public static int mHeight;
	
	/**
	 * Static so the static sound methods can pass it to MediaPlayer.create; set by the constructor
	 * and cleared by freeResources.
	 */
	public static GameInstaller mContext;
	private Paint mPaint;
	
	// sprites for the logo, the menu interface and the menu font
	private ASprite m_solsatra_logo;
	private ASprite m_interface_menu = null;
	private ASprite m_font_menu;	
	
	/**
	 * Widest fill in pixels drawn so far by drawLoadingBar; it starts at 0 and nothing here lowers
	 * it, so the bar never shrinks.
	 */
	int m_PrevFillLevel;
	
	/**
	 * Set by updateMenu and read by drawBackGround, where true selects frame 7 and false frame 6
	 * for that button.
	 */
	public boolean isYesButtonHighlighted = false;
	public boolean isNoButtonHighlighted = false;
	public boolean isCancelButtonHighlighted = false;
		   
	/**
	 * Built with no Looper argument, so it binds to the Looper of the thread that constructs the
	 * view, and invalidate runs there.
	 */
	final Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			invalidate();
		}
	};
	
	Vector<String> mLog = new Vector<String>();
	String mTask = new String();
	int mStep, mMaxStep;

	public InstallerView(GameInstaller context)
	{
		super(context);
		
		mContext = context;	
		
		setFocusable(true);
		
		mPaint = new Paint();
		mPaint.setAntiAlias(true);  
		mPaint.setTextSize(5);
		mPaint.setTypeface(Typeface.SERIF);
		
		m_PrevFillLevel = 0;
		
        Display d = GameInstaller.m_sInstance.getWindowManager().getDefaultDisplay();
        d.getWidth();
        d.getHeight();
	}
	
	public void loadSolsatraLogo() {
		m_solsatra_logo = new ASprite();
        m_solsatra_logo.Load(R.raw.solsatra_logo);
	}
	
	/**
	 * Scratch output for GetFrameRect; drawLoadingBar reads index 2 as width and index 3 as
	 * height.
	 */
	int rect[] = new int[4];
	
	/**
	 * Filled from frame 6 of the interface sprite at loadMenu step 100; until then they are 0, so
	 * every hit box in updateMenu has zero size.
	 */
	public static int button_width = 0;
	public static int button_height = 0;
	
	/**
	 * The caller drives loading one step at a time: 0 builds the interface sprite, 1 the font, 2
	 * the sounds, and 100 reads the button size and returns true. Any other step does nothing and
	 * returns false. Step 100 needs step 0 done first, as it reads m_interface_menu.
	 */
	public boolean loadMenu(int step) {

		switch(step)
		{
			case 0:
		        m_interface_menu = new ASprite();
		        m_interface_menu.Load(R.raw.interface_menu);
				break;
			case 1:
				m_font_menu = new ASprite();
		        m_font_menu.Load(R.raw.font_menu);
				break;
			case 2:
				loadSounds();
				break;
			case 100:
				
				button_width = m_interface_menu.GetFrameWidth(6);
				button_height = m_interface_menu.GetFrameHeight(6);
				return true;
		}
		
		return false;
	}
	
	/**
	 * Returns an action code for the current state. A touch over a button only highlights it; the
	 * action fires on release, and cleanTouch is called first so the same release is not reported
	 * on the next poll. With no release over a button the result is NO_ACTION.
	 */
	public int updateMenu()
	{	
		if( mContext.mState == GameInstaller.STATE_WATTING_FOR_WIFI)
		{
			// The hit box matches the single Cancel button drawn for this state. On an 800x480
			// view it starts at x 400+25=425, y 240+140=380.
			if (mContext.isTouchOver((mWidth>>1) + 25, (mHeight>>1) + 20 + 120, button_width, button_height))
			{
				isNoButtonHighlighted = true;
				if (mContext.isTouchReleased())
				{
					playSound(1);
					mContext.cleanTouch();
					return mContext.ACTION_CANCEL;
				}
			}
			else 
			{
				isYesButtonHighlighted = false;
				isNoButtonHighlighted = false;
				isCancelButtonHighlighted = false;
			}
		}	
		else if (mContext.mState == GameInstaller.STATE_NO_WIFI) {
			if(mContext.isTouchOver ((mWidth>>1) - 155, (mHeight>>1) + 20+ 120, button_width, button_height))
			{
				isYesButtonHighlighted = true;
				isNoButtonHighlighted = isCancelButtonHighlighted = false;
				if(mContext.isTouchReleased())
				{
					playSound(2);
					mContext.cleanTouch();
					GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_YES");
					return mContext.ACTION_YES;
				}
			}
			else if (mContext.isTouchOver((mWidth>>1) + 25, (mHeight>>1) + 20 + 120, button_width, button_height))
			{
				isNoButtonHighlighted = true;
				isYesButtonHighlighted = isCancelButtonHighlighted = false;
				if (mContext.isTouchReleased())
				{
					playSound(2);
					mContext.cleanTouch();
					GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_NO");
					return mContext.ACTION_NO;
				}
			}
			else if (mContext.isTouchOver((mWidth>>1) + 205, (mHeight>>1) + 20 + 120, button_width, button_height))
			{
				isCancelButtonHighlighted = true;
				isYesButtonHighlighted = isNoButtonHighlighted = false;
				if (mContext.isTouchReleased())
				{
					playSound(1);
					mContext.cleanTouch();
					GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_CANCEL");
					return mContext.ACTION_CANCEL;
				}	
			}
			else 
			{
				isYesButtonHighlighted = false;
				isNoButtonHighlighted = false;
				isCancelButtonHighlighted = false;
			}
		}
		else if (mContext.mState == GameInstaller.STATE_ERROR_WIFI_SECURITY) {
			if (mContext.isTouchOver((mWidth>>1) + 25, (mHeight>>1) + 20 + 120, button_width, button_height))
			{
				isNoButtonHighlighted = true;
				if (mContext.isTouchReleased())
				{
					GLMediaPlayer.playSound( 1, 0, 1.0f );
					mContext.cleanTouch();
					GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_NO");
					return mContext.ACTION_NO;
				}
			}	
			else
			{
				isNoButtonHighlighted = false;
			}
		}
		else
		{
			if(mContext.isTouchOver ((mWidth>>2) + 45 + 20 + 70, (mHeight>>1) + 20+ 120, button_width, button_height))
			{
				isYesButtonHighlighted = true;
				isNoButtonHighlighted = false;
				if(mContext.isTouchReleased())
				{
					playSound(2);
					mContext.cleanTouch();
					GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_YES");
					return mContext.ACTION_YES;
				}
			}
			else if (mContext.isTouchOver((mWidth>>1) + 70 + 70, (mHeight>>1) + 20 + 120, button_width, button_height))
			{
				isNoButtonHighlighted = true;
				isYesButtonHighlighted = false;
				if (mContext.isTouchReleased())
				{
					playSound(1);
					mContext.cleanTouch();
					GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_NO");
					return mContext.ACTION_NO;
				}
			}
			else 
			{
				isYesButtonHighlighted = false;
				isNoButtonHighlighted = false;
				isCancelButtonHighlighted = false;
			}
		}
		
		return mContext.NO_ACTION;
	}
	
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		switch(mContext.mState)
		{
		case GameInstaller.STATE_SEARCH_WIFI:
		case GameInstaller.STATE_FIND_WIFI:
			drawBackGround(canvas, false, true, false);
			// The title wraps at half of getWidth() and is drawn from centre+115 at a third of the
			// height +60; the same three calls repeat in every titled state.
			m_font_menu.WrapText(mContext.mTitleString, mContext.mTitleString.length(), getWidth() / 2);
			m_font_menu.DrawWrap( canvas, mContext.mTitleString, (mWidth >> 1) + 115, ( mHeight / 3 ) + 60,  0, -1, 1, 0, mPaint );
			m_font_menu.SetSubString(-1, -1);
			break;
		case GameInstaller.STATE_SOLSATRA_LOGO:
			canvas.drawColor(Color.WHITE);
			// The logo sprite is loaded only by loadSolsatraLogo, so this state can come before it
			// and show plain white.
			if (m_solsatra_logo != null) {
				m_solsatra_logo.PaintFrame(canvas, 0, mWidth >> 1, mHeight >> 1, 0, 0, 0, mPaint);
			}
			break;
		case GameInstaller.STATE_LANGUAGE_SELECTION:
		case GameInstaller.STATE_CHECK_ERRORS:
			canvas.drawColor(Color.BLACK);	
			break;
		case GameInstaller.STATE_DOWNLOAD_FILES:
			drawBackGround(canvas, false, true, false);
			
			m_font_menu.WrapText(mContext.mTitleString, mContext.mTitleString.length(), getWidth() / 2);
			m_font_menu.DrawWrap( canvas, mContext.mTitleString, (mWidth >> 1) + 115, ( mHeight / 3 ) + 60,  0, -1, 1, 0, mPaint );
			m_font_menu.SetSubString(-1, -1);
			
			int id = 0;
			
			// Creating the client and checking the master file show the same text. Any other
			// substate leaves id at 0.
			if (mContext.mSubstate == GameInstaller.SUBSTATE_DOWNLOAD_CREATE_CLIENT)
			{
				id = mContext.getLangStringIndex(R.string.DOWNLOADING_INITIALIZING);
			}
			else if( mContext.mSubstate == GameInstaller.SUBSTATE_CHECK_MASTER_FILE )
			{
				id = mContext.getLangStringIndex(R.string.DOWNLOADING_INITIALIZING);
			}
			else if (mContext.mSubstate == GameInstaller.SUBSTATE_DOWNLOAD_DOWNLOAD_FILE)
			{
				id = mContext.getLangStringIndex(R.string.DOWNLOADING_DOWNLOAD_FILES);
			}

			m_font_menu.DrawString(canvas,GLResLoader.getString(id, mContext), (mWidth>>1) + 115,(mHeight>>1) + 90, 3, mPaint);
			m_font_menu.SetSubString(-1, -1);
			
			// files are being downloaded
			if( mContext.mSubstate == GameInstaller.SUBSTATE_DOWNLOAD_DOWNLOAD_FILE )
			{
				// loading bar
				drawLoadingBar(canvas, mContext.m_iDownloaded, mContext.m_iTotalDownload);			
			}
			
			break;
		case GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL:
			drawBackGround(canvas, false, true, false);

			m_font_menu.WrapText(mContext.mTitleString, mContext.mTitleString.length(), getWidth() / 2);
			m_font_menu.DrawWrap( canvas, mContext.mTitleString, (mWidth >> 1) + 115, ( mHeight / 3 ) + 60,  0, -1, 1, 0, mPaint );
			m_font_menu.SetSubString(-1, -1);		
			
			break;
		case GameInstaller.STATE_NO_WIFI:
		case GameInstaller.STATE_DOWNLOAD_FILES_QUESTION:
		case GameInstaller.STATE_ERROR:
		case GameInstaller.STATE_EXIT_QUESTION:
		case GameInstaller.STATE_SOLVE_ERROR:
		case GameInstaller.STATE_NO_DATA_CONNECTION_FOUND:
		case GameInstaller.STATE_CONFIRM_3G:
		case GameInstaller.STATE_CONFIRM_WATTING_FOR_WIFI:
		case GameInstaller.STATE_WATTING_FOR_WIFI:
		case GameInstaller.STATE_ERROR_WIFI_SECURITY:
		case GameInstaller.STATE_AIRPLANE_MODE_ENABLE:		
			// These dialog states add the button row to the background and info window;
			// drawBackGround picks the labels and positions from mState.
			drawBackGround(canvas, false, true, true);
			
			m_font_menu.WrapText(mContext.mTitleString, mContext.mTitleString.length(), getWidth() / 2);
			m_font_menu.DrawWrap( canvas, mContext.mTitleString, (mWidth >> 1) + 115, ( mHeight / 3 ) + 60,  0, -1, 1, 0, mPaint );
			m_font_menu.SetSubString(-1, -1);
			break;
		}
	}	
	
	/**
	 * Draws nothing when the interface sprite is not loaded. Frame 0 is always drawn at the
	 * origin, and then in order the hint box (frame 8), the info window (frame 3) and the buttons,
	 * each only if its flag is set.
	 */
	private void drawBackGround(Canvas canvas, boolean drawHints, boolean drawWindow, boolean drawButtons)
	{
		if( m_interface_menu != null )
		{
			// Draw background
			m_interface_menu.PaintFrame(canvas, 0, 0, 0, 0, 0, 0, mPaint);
			
			// Hint text box draw
			if ( drawHints == true )
			{
				// draw hint text box
				m_interface_menu.PaintFrame(canvas, 8, (mWidth / 5), (mHeight / 5) , 0, 0, 0, mPaint);
			}
			
			// Draw Info Window
			if ( drawWindow == true )
			{	
				// The window is placed from the right edge: on 800x480 it lands at x 800-580=220,
				// y 120+65=185.
				m_interface_menu.PaintFrame(canvas, 3, mWidth - 580, (mHeight>>2) + 65, 0, 0, 0, mPaint);
			}
						
			// define buttons
			if ( drawButtons )
			{
				// Default labels, replaced per state below before any button is drawn.
				int unitYesStringIndex = R.string.YES;
				int unitNoStringIndex = R.string.NO;
				int unitCancelStringIndex = R.string.CANCEL;
				if( mContext.mState == GameInstaller.STATE_WATTING_FOR_WIFI )
				{
					// single cancel button
					m_interface_menu.PaintFrame(canvas, isNoButtonHighlighted ? 7 : 6, (mWidth>>1) + 25,(mHeight>>1) + 20 + 120, 0, 0, 0, mPaint);
					// Labels sit at button x + half button width + 28, button y + 30; with
					// button_width 180 that is 425+90+28=543.
					m_font_menu.DrawString(canvas,GLResLoader.getString(mContext.getLangStringIndex(unitCancelStringIndex), mContext),(mWidth>>1) + 25 + (button_width >> 1) + 28,(mHeight>>1) + 20 + 120 + 30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);
				}
				else if( mContext.mState == GameInstaller.STATE_NO_WIFI )
				{
					// wifi / 3G / cancel buttons
					unitYesStringIndex = R.string.WIFI;
					unitNoStringIndex = R.string.S_3G;					
					unitCancelStringIndex = R.string.CANCEL;					
					
					m_interface_menu.PaintFrame(canvas, isYesButtonHighlighted ? 7 : 6, (mWidth>>1) - 155,(mHeight>>1) + 20 + 120, 0, 0, 0, mPaint);
					m_font_menu.DrawString(canvas,GLResLoader.getString(mContext.getLangStringIndex(unitYesStringIndex), mContext),(mWidth>>1) - 155 + (button_width >> 1) + 28,(mHeight>>1) + 20 + 120 + 30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);
					m_interface_menu.PaintFrame(canvas, isNoButtonHighlighted ? 7 : 6, (mWidth>>1) + 25,(mHeight>>1) + 20 + 120, 0, 0, 0, mPaint);
					m_font_menu.DrawString(canvas,GLResLoader.getString(mContext.getLangStringIndex(unitNoStringIndex), mContext),(mWidth>>1) + 25 + (button_width >> 1) + 28,(mHeight>>1) + 20 + 120 + 30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);
					//cancel button
					m_interface_menu.PaintFrame(canvas, isCancelButtonHighlighted ? 7 : 6, (mWidth>>1) + 205,(mHeight>>1) + 20 + 120, 0, 0, 0, mPaint);
					m_font_menu.DrawString(canvas,GLResLoader.getString(mContext.getLangStringIndex(unitCancelStringIndex), mContext),(mWidth>>1) + 205 + (button_width >> 1) + 28,(mHeight>>1) + 20 + 120 + 30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);
				}
				else if( mContext.mState == GameInstaller.STATE_ERROR_WIFI_SECURITY )
				{
					// single ok button
					unitNoStringIndex = R.string.OK;
					m_interface_menu.PaintFrame(canvas, isNoButtonHighlighted ? 7 : 6, (mWidth>>1) + 25,(mHeight>>1) + 20 + 120, 0, 0, 0, mPaint);
					// This label is drawn at the button's own x, with no centring offset.
					m_font_menu.DrawString(canvas,GLResLoader.getString(mContext.getLangStringIndex(unitNoStringIndex), mContext),(mWidth>>1)+ 25,(mHeight>>1) + 20 + 120 + 30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);
				}
				else if( mContext.mState == GameInstaller.STATE_AIRPLANE_MODE_ENABLE )
				{
					// ok / cancel buttons
					unitYesStringIndex = R.string.OK;
					unitNoStringIndex = R.string.CANCEL;
					// Labels for these two buttons use a fixed +98 offset rather than
					// button_width.
					m_interface_menu.PaintFrame(canvas, isYesButtonHighlighted ? 7 : 6, (mWidth>>2) + 45 + 20 + 70,(mHeight>>1) + 20 + 120, 0, 0, 0, mPaint);
					m_font_menu.DrawString(canvas,GLResLoader.getString(mContext.getLangStringIndex(unitYesStringIndex), mContext),(mWidth>>2) + 45 + 20 + 70 + 98,(mHeight>>1) + 20 + 120 + 30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);
					
					m_interface_menu.PaintFrame(canvas, isNoButtonHighlighted ? 7 : 6, (mWidth>>1) + 70 + 70,(mHeight>>1) + 20 + 120, 0, 0, 0, mPaint);
					m_font_menu.DrawString(canvas,GLResLoader.getString(mContext.getLangStringIndex(unitNoStringIndex), mContext),(mWidth>>1) + 70 + 70 + 98,(mHeight>>1) + 20 + 120 + 30, 3, mPaint);
				
				}
				else
				{				
					// Retry is offered only on an error with no external storage found (mStatus -3).
					// Otherwise the buttons read Yes/No, or Continue/Cancel on the 3G confirmation.
					if( ( mContext.mState == GameInstaller.STATE_ERROR || mContext.mState == GameInstaller.STATE_SOLVE_ERROR ) && ( mContext.mStatus == -3 ) )
					{
						unitYesStringIndex = R.string.RETRY;
						unitNoStringIndex = R.string.CANCEL;
					} 
					else if ( mContext.mState == GameInstaller.STATE_CONFIRM_3G )
					{
						unitYesStringIndex = R.string.CONTINUE;
						unitNoStringIndex = R.string.CANCEL;
					} 					
		
					// left button
					m_interface_menu.PaintFrame(canvas, isYesButtonHighlighted ? 7 : 6, (mWidth>>2) + 45 + 20 + 70,(mHeight>>1) + 20 + 120, 0, 0, 0, mPaint);
					m_font_menu.DrawString(canvas,GLResLoader.getString(mContext.getLangStringIndex(unitYesStringIndex), mContext),(mWidth>>2) + 45 + 20 + 70 + 98,(mHeight>>1) + 20 + 120 + 30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);
					
					// right button
					m_interface_menu.PaintFrame(canvas, isNoButtonHighlighted ? 7 : 6, (mWidth>>1) + 70 + 70,(mHeight>>1) + 20 + 120, 0, 0, 0, mPaint);
					m_font_menu.DrawString(canvas,GLResLoader.getString(mContext.getLangStringIndex(unitNoStringIndex), mContext),(mWidth>>1) + 70 + 70 + 98,(mHeight>>1) + 20 + 120 + 30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);				
				}
			}
		}
	}
	
	/**
	 * Draws the bar frame (1), then the fill (frame 5) clipped to the progress width, then frame 9
	 * at the fill's right edge. Nothing is drawn when the interface sprite is not loaded.
	 */
	private void drawLoadingBar(Canvas canvas, int current, int total)
	{
		if( m_interface_menu != null )
		{
	        m_interface_menu.PaintFrame(canvas, 1, (mWidth>>2) + 45 + 35 + 35, mHeight - 70, 0, 0, 0, mPaint);
			
			m_interface_menu.GetFrameRect(rect, 5, (mWidth>>2) + 45 + 35 + 35, mHeight - 70, 0, 0, 0);
			
			int fill_width = rect[2];
			int new_fill_height = rect[3];
			
	               // new fill level, never lower than the previous one
	               int new_fill_level = (int) (fill_width * ((float) current / (float)total));
	               if(new_fill_level > m_PrevFillLevel)
	                       m_PrevFillLevel = new_fill_level;
	               else
	                       new_fill_level = m_PrevFillLevel;
			// Shifts the fill frame left by the unfilled width so its right part shows inside the
			// clip. On an 800-wide view the base x is 200+115-2=313, and level 100 of 400 gives
			// 313-300=13.
			int fill_x = ( mWidth >> 2 ) + 45 + 35 + 35 - 2 - (fill_width - new_fill_level);

	               // keep the fill bar from starting past the frame
	               if(fill_x > (( mWidth >> 2 ) + 45 + 35 + 35 - 2)) {
	                       fill_x = (mWidth >> 2) + 45 + 35 + 35 - 2;
	               }
			
	               // clip fill bar
	               ASprite.setClip((mWidth >> 2) + 45 + 35 + 35 + 3, mHeight - 70 + 5, new_fill_level, new_fill_height);
	               ASprite.overrideClip = false;
	               m_interface_menu.PaintFrame(canvas, 5, fill_x, mHeight - 70, 0, 0, 0, mPaint);
	               // Drawn at base + level, e.g. 313+100=413, so it follows the fill's edge.
	               m_interface_menu.PaintFrame(canvas, 9, (mWidth >> 2) + 45 + 35 + 35 - 2 + new_fill_level, mHeight - 70, 0, 0, 0, mPaint);
	               ASprite.overrideClip = true;
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		GLDebug.debugMessage(GLDebug.LOG_WARN, "InstallerView onWindowFocusChanged", "Focus "+hasWindowFocus); 
		
		if(hasWindowFocus) {
			loadSounds();
			GameInstaller.isPaused = false;
			// Menu music is not restarted on the logo screen, the black screens or before the
			// installer starts (-1). Any exception from prepare() is ignored so the music start
			// is still attempted.
			if( mContext.mState != -1 && (mContext.mState != GameInstaller.STATE_LANGUAGE_SELECTION) &&
				(mContext.mState != GameInstaller.STATE_SOLSATRA_LOGO) && (mContext.mState != GameInstaller.STATE_CHECK_ERRORS)) {
				try {
					m_mediaPlayer[0].prepare();
	            }
	            catch (Exception exception) {
	            }
	            playSound(0,true);
			}
		}
		else {
			stopAllSounds();
			unloadAllSounds();
			GameInstaller.isPaused = true;
		}				
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWidth = w;
		mHeight = h;
	}
	

	/**
	 * Slot 0 holds the menu music; slots 1 and 2 are the short sounds updateMenu plays on button
	 * release. The array is null between unloadAllSounds and the next loadSounds.
	 */
	public static MediaPlayer []m_mediaPlayer;

	public static void playSound(int sound_id)
	{
		playSound(sound_id, false);
	}
	
	/**
	 * Ids outside 0..2 are ignored. A player that is already playing or looping is stopped and
	 * prepared again so start plays it from the top. Every exception is swallowed, so calls made
	 * while the array or a slot is null play nothing and do not throw.
	 */
	public static void playSound(int sound_id, boolean loop)
	{
		if (sound_id >= 0 && sound_id < 3) {
			try
			{
				if (m_mediaPlayer[sound_id].isPlaying() || m_mediaPlayer[sound_id].isLooping())
				{
					m_mediaPlayer[sound_id].stop();
					m_mediaPlayer[sound_id].prepare();
				}
				m_mediaPlayer[sound_id].setVolume(1f, 1f);
				m_mediaPlayer[sound_id].setLooping(loop);
				m_mediaPlayer[sound_id].start();
			}
			catch(Exception e)
			{
	
			}
		}
	}

	/**
	 * Builds a fresh array on every call, replacing whatever the field held. MediaPlayer.create
	 * returns null when creation fails; such a slot stays null, and playSound on it falls into its
	 * catch.
	 */
	public static void loadSounds()
	{
		m_mediaPlayer = new MediaPlayer[3];
		//load all sounds
		for(int i=0; i<3; i++)
			m_mediaPlayer[i] = null;
		
		m_mediaPlayer[0] = MediaPlayer.create(mContext, R.raw.m_menu);
		m_mediaPlayer[1] = MediaPlayer.create(mContext, R.raw.raw_0000);
		m_mediaPlayer[2] = MediaPlayer.create(mContext, R.raw.raw_0001);

	}
	
	/**
	 * Releases each player, then nulls the array, so playSound does nothing until loadSounds runs
	 * again.
	 */
	public static void unloadAllSounds()
	{
		if (m_mediaPlayer != null) {
			for(int i=0; i<3; i++)
			{
				if (m_mediaPlayer[i] != null) {
					try {
						m_mediaPlayer[i].release();
					}
					catch(Exception e)
					{
					}
					m_mediaPlayer[i] = null;
				}
			}
			m_mediaPlayer = null;
		}
	}
	
	/**
	 * Only stops playback; the players and the array stay in place, unlike unloadAllSounds.
	 */
	public static void stopAllSounds()
	{
		if (m_mediaPlayer != null) {
			for(int i=0; i<3; i++)
			{
				if (m_mediaPlayer[i] != null) {
					try {
						m_mediaPlayer[i].stop();
					}
					catch(Exception e)
					{
					}
				}
			}
		}
	}	
	
	/**
	 * Any thread can call this: the message is handled on the handler's Looper thread, which then
	 * calls invalidate.
	 */
	public void repaint()
	{
		Message msg = handler.obtainMessage();
		handler.sendMessage(msg);	
	
	}
	
	public void addLog(String string)
	{
		mLog.add(string);
	}
	
	public void setCurrentTask(String task)
	{
		mTask = task;
	}
	
	public void setProgress(int step, int maxStep)
	{
		mMaxStep = maxStep; 
		mStep = step;
	}	
	
	/**
	 * True only when a touch is released anywhere inside the view; unlike updateMenu it does not
	 * call cleanTouch.
	 */
	public boolean downloadSucces(){
		if( mContext.isTouchOver(0, 0, mWidth, mHeight ))
	    {
		    if( mContext.isTouchReleased() )
		    {
		    	return true;
		    }
	    }
		return false;
	}
	
	/**
	 * Nulls the static mContext, so updateMenu, onDraw and loadSounds must not run after this
	 * call.
	 */
	public void freeResources(){
		mContext = null;
		mPaint = null;
		freeASprite(m_solsatra_logo);
		freeASprite(m_interface_menu);
		freeASprite(m_font_menu);
		
	}
	
	/**
	 * Null-safe, so sprites that were never loaded, such as a logo never requested, are skipped.
	 */
	public void freeASprite(ASprite sprite){
		if(sprite != null)
			sprite.FreeAll();
	}
}
