/*
 * Draws the installer's screens and turns touches into menu actions, driven by the static state
 * held in GameInstaller. onDraw picks a layout for GameInstaller.mState: drawBackGround paints the
 * panel and the buttons for that state, and drawLoadingBar shows download progress. updateMenu
 * hit-tests the same button rectangles that drawBackGround paints and sets the highlight flags
 * that the next draw reads. It returns an action code. loadMenu must run steps 0, 1, 2 and then
 * 100, because step 100 measures a frame of the sprite that step 0 loads. Sounds live in a static
 * array of three MediaPlayers that is rebuilt when window focus is gained and released when it is
 * lost, while repaint reaches invalidate through a Handler.
 */
package com.solsatra.android.GAND.GloftASCR;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Vector;

public class InstallerView extends View 
{
	/**
	 * Set by the constructor and cleared by freeResources. String lookups and the static sound
	 * loader both read it.
	 */
	public static GameInstaller mContext;
	
	/**
	 * Paints frame 0 as the full background and frame 3 as the panel, then draws buttons only when
	 * bButtons is set. Each button uses frame 7 when its highlight flag is set and frame 6
	 * otherwise. With the fixed 480x320 size, the button row sits at y = 160+20+120 = 300 and
	 * labels at y 330.
	 */
	private void drawBackGround(Canvas c, boolean bIconDone, boolean bWindow, boolean bButtons)
	{
		if(m_interface_menu != null)
		{
			//Paint the background
			m_interface_menu.PaintFrame(c, 0, 0, 0, 0, 0, 0, mPaint); 
			
			// The panel x is mWidth-580, which is -100 for width 480, and y is (320>>2)+65 = 145.
			m_interface_menu.PaintFrame(c, 3, mWidth-580, (mHeight>>2)+65, 0, 0, 0, mPaint); 
			
			//Draw the buttons
			if(bButtons)
			{
				// str_retry keeps the CANCEL label. Waiting for Wi-Fi shows only this one button.
				int str_continue = R.string.YES;
				int str_cancel = R.string.NO;
				int str_retry = R.string.CANCEL;
				
				if(GameInstaller.mState == GameInstaller.STATE_WATTING_FOR_WIFI)
				{
					//Draw the only button CANCEL
					m_interface_menu.PaintFrame(c,(isNoButtonHighlighted?7:6),mWidth-580 + 283 - 91,(mHeight>>1)+20+120, 0, 0, 0, mPaint);                               
					// The lone CANCEL button's x is -100+283-91 = 92, the same rectangle that
					// updateMenu tests in this state. The label is offset by 91 from the button's
					// left edge.
					m_font_menu.DrawString(c, GLResLoader.getString(GameInstaller.getLangStringIndex(str_retry), mContext), mWidth-580 + 283 - 91 + 91,(mHeight>>1)+20+120+30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);
				}
				else if(GameInstaller.mState == GameInstaller.STATE_NO_WIFI)
				{
					str_continue = R.string.WIFI;
					str_cancel = R.string.S_3G;
					str_retry = R.string.CANCEL;

					//Draw the WIFI/3G/CANCEL buttons
					m_interface_menu.PaintFrame(c,(isYesButtonHighlighted?7:6),mWidth-580 + 6,(mHeight>>1)+20+120, 0, 0, 0, mPaint);                               
					// With no Wi-Fi, labels are centred using button_width from loadMenu(100). The
					// other branches centre them at a fixed +91.
					m_font_menu.DrawString(c, GLResLoader.getString(GameInstaller.getLangStringIndex(str_continue), mContext), (button_width>>1) + (mWidth-580 + 6),(mHeight>>1)+20+120+30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);

					// The three buttons sit at x -94, 278 and 92, matching the rectangles that
					// updateMenu tests in the no-Wi-Fi state.
					m_interface_menu.PaintFrame(c,(isNoButtonHighlighted?7:6),mWidth-580 + 567 - 182 - 7,(mHeight>>1)+20+120, 0, 0, 0, mPaint);                               
					m_font_menu.DrawString(c, GLResLoader.getString(GameInstaller.getLangStringIndex(str_cancel), mContext), (button_width>>1) + (mWidth-580 + 567 - 182 - 7),(mHeight>>1)+20+120+30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);

					m_interface_menu.PaintFrame(c,(isCancelButtonHighlighted?7:6),mWidth-580 + 283 - 91,(mHeight>>1)+20+120, 0, 0, 0, mPaint);                               
					m_font_menu.DrawString(c, GLResLoader.getString(GameInstaller.getLangStringIndex(str_retry), mContext), (button_width>>1) + (mWidth-580 + 283 - 91),(mHeight>>1)+20+120+30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);
				}
				else
				{
					// RETRY/CANCEL appears only on an error with no external storage found. The 3G
					// confirmation shows CONTINUE/CANCEL, and every other state shows YES/NO.
					if((GameInstaller.mState == GameInstaller.STATE_ERROR || GameInstaller.mState == GameInstaller.STATE_SOLVE_ERROR) && GameInstaller.mStatus == GameInstaller.STATUS_NO_EXTERNAL_STORAGE_FOUND)
					{
						str_continue = R.string.RETRY;
						str_cancel = R.string.CANCEL;
					}
					else if(GameInstaller.mState == GameInstaller.STATE_CONFIRM_3G)
					{
						str_continue = R.string.CONTINUE;
						str_cancel = R.string.CANCEL;
					}
					//Draw the YES/NO button
					m_interface_menu.PaintFrame(c,(isYesButtonHighlighted?7:6),mWidth-580 + 141 - 91,(mHeight>>1)+20+120, 0, 0, 0, mPaint);                               
					m_font_menu.DrawString(c, GLResLoader.getString(GameInstaller.getLangStringIndex(str_continue), mContext), mWidth-580 + 141 - 91 + 91,(mHeight>>1)+20+120+30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);
										
					m_interface_menu.PaintFrame(c,(isNoButtonHighlighted?7:6),mWidth-580 + 567 - 141 - 2 - 91,(mHeight>>1)+20+120, 0, 0, 0, mPaint);                               
					m_font_menu.DrawString(c, GLResLoader.getString(GameInstaller.getLangStringIndex(str_cancel), mContext), mWidth-580 + 567 - 141 - 2 - 91 + 91,(mHeight>>1)+20+120+30, 3, mPaint);
					m_font_menu.SetSubString(-1, -1);
				}
			}
		}
	}
	
	/**
	 * Fills the bar in proportion to current/total, taking the width from frame 5's rectangle. If
	 * total is 0, percent is NaN when current is 0, and the cast then gives a width of 0.
	 * Otherwise percent is infinite and the cast gives Integer.MAX_VALUE.
	 */
	private void drawLoadingBar(Canvas c, int current, int total)
	{
		int i_levelW,i_levelH;
		
		float percent = (float)current/(float)total;
		
		if(m_interface_menu != null)
		{
			// Paint the loading background	
			m_interface_menu.PaintFrame(c, 1, mWidth-580 + 283 - 222, mHeight-70, 0, 0, 0, mPaint); 
			
			// rect is reused as a scratch buffer, and its entries 2 and 3 are read as the full
			// width and height of the fill frame.
			m_interface_menu.GetFrameRect(rect, 5, mWidth-580 + 283 - 222 + 4, mHeight-70, 0, 0, 0);
			i_levelW = rect[2];
			i_levelH = rect[3];
			
			// Example: a full width of 200 with 30 of 120 downloaded gives 200*0.25 = 50.
			i_levelW = (int) (i_levelW * (percent));
			
			// the bar never shrinks
			if(i_levelW > m_PrevFillLevel)
			{
				m_PrevFillLevel = i_levelW;
			}
			else
			{
				i_levelW = m_PrevFillLevel;
			}

			// paint the loading bar
			int i_levelX  = (mWidth-580 + 283 - 222 + 4) - (rect[2] - i_levelW);
			
			if(i_levelX > (mWidth-580 + 283 - 222 + 4))
			{
				i_levelX = (mWidth-580 + 283 - 222 + 4);
			}			

			// The clip is exactly the filled width, so only that part of the shifted frame shows.
			// overrideClip is switched off for these two paints and turned back on afterwards, and
			// frame 9 is drawn at the fill's right end.
			ASprite.setClip(mWidth-580 + 283 - 222 + 3, mHeight-70+5, i_levelW, i_levelH);	
			ASprite.overrideClip = false;	
			m_interface_menu.PaintFrame(c, 5, i_levelX, mHeight-70, 0, 0, 0, mPaint);
			m_interface_menu.PaintFrame(c, 9, (mWidth-580 + 283 - 222 + 4) + i_levelW, mHeight-70, 0, 0, 0, mPaint);			
			ASprite.overrideClip = true;		
		}	
	}		
	
	/**
	 * Returns true only for step 100 and false for the other steps, including unknown ones, which
	 * do nothing.
	 */
	public boolean loadMenu(int step)
	{
		switch(step)
		{
			//Menu Variables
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
            // Step 100 needs m_interface_menu from step 0. The width and height of frame 6 become
            // the hit-box size in updateMenu and centre the labels in the no-Wi-Fi layout.
            button_width = m_interface_menu.GetFrameWidth(6);
            button_height = m_interface_menu.GetFrameHeight(6);
			return true;
		}
		return false;
	}
	
	/**
	 * Called each frame, it highlights the button under the touch and returns its action only when
	 * the touch is released there. Otherwise it returns NO_ACTION. CANCEL and the two-button NO
	 * play sound 1, while YES and the no-Wi-Fi NO play sound 2.
	 */
	public int updateMenu()
	{
		if(GameInstaller.mState == GameInstaller.STATE_WATTING_FOR_WIFI)
		{
			if(GameInstaller.isTouchOver(mWidth-580 + 283 - 91, (mHeight>>1)+20+120, button_width, button_height))
			{
				// Only this flag is set here because drawBackGround uses isNoButtonHighlighted for
				// the lone CANCEL button.
				isNoButtonHighlighted = true;
				if(GameInstaller.isTouchReleased())
				{
					playSound(1);
					GameInstaller.cleanTouch();
					return GameInstaller.ACTION_CANCEL;
				}
			}
			else
			{
				// Over no button, no button is highlighted. Over one, only that one is.
				isCancelButtonHighlighted = isNoButtonHighlighted  = isYesButtonHighlighted = false;
			}
			
		}
		else if(GameInstaller.mState == GameInstaller.STATE_NO_WIFI)
		{
			// YES Button
			if(GameInstaller.isTouchOver(mWidth-580 + 6, (mHeight>>1)+20+120, button_width, button_height))
			{
				isYesButtonHighlighted = true;
				isNoButtonHighlighted = isCancelButtonHighlighted = false;
				if(GameInstaller.isTouchReleased())
				{
					playSound(2);
					GameInstaller.cleanTouch();
					GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_YES");
					return GameInstaller.ACTION_YES;
				}
			}
			// NO Button
			else if(GameInstaller.isTouchOver(mWidth-580 + 567 - 182 - 7, (mHeight>>1)+20+120, button_width, button_height))
			{
				isNoButtonHighlighted = true;
				isYesButtonHighlighted = isCancelButtonHighlighted = false;
				if(GameInstaller.isTouchReleased())
				{
					playSound(2);
					GameInstaller.cleanTouch();
					GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_NO");
					return GameInstaller.ACTION_NO;
				}
			}
			// CANCEL Button
			else if(GameInstaller.isTouchOver(mWidth - 580 + 283 - 91, (mHeight>>1)+20+120, button_width, button_height))
			{
				isCancelButtonHighlighted = true;
				isYesButtonHighlighted = isNoButtonHighlighted = false;
				if(GameInstaller.isTouchReleased())
				{
					playSound(1);
					GameInstaller.cleanTouch();
					GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_CANCEL");
					return GameInstaller.ACTION_CANCEL;
				}
			}
			else
			{
				isCancelButtonHighlighted = isNoButtonHighlighted  = isYesButtonHighlighted = false;
			}
		}
		else
		{			
			// YES Button
			if(GameInstaller.isTouchOver(mWidth-580 + 141 - 91, (mHeight>>1)+20+120, button_width, button_height))
			{
				// isCancelButtonHighlighted is left alone while over a button, since this layout
				// draws no cancel button.
				isYesButtonHighlighted = true;
				isNoButtonHighlighted = false;
				if(GameInstaller.isTouchReleased()) {
					playSound(2);
					GameInstaller.cleanTouch();
					GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_YES");
					return GameInstaller.ACTION_YES;
				}
			}
			// NO Button
			else if(GameInstaller.isTouchOver(mWidth-580 + 567 - 141 - 2 - 91, (mHeight>>1)+20+120, button_width, button_height))
			{
				isNoButtonHighlighted = true;
				isYesButtonHighlighted = false;
				if(GameInstaller.isTouchReleased()) {
					playSound(1);
					GameInstaller.cleanTouch();
					GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_NO");
					return GameInstaller.ACTION_NO;
				}
			}
			else
			{
				isCancelButtonHighlighted = isNoButtonHighlighted  = isYesButtonHighlighted = false;
			}	
		}
			
		return GameInstaller.NO_ACTION;
	}

	/**
	 * Title states wrap mTitleString at a width of 240 and draw it at x -100+283 = 183 and y
	 * 320/3+60 = 166 in integer maths. The logo, language-selection and error-check states paint
	 * black instead, and any state not listed draws nothing.
	 */
	protected void onDraw(Canvas canvas) 
	{
        switch(GameInstaller.mState)
        {
        	case GameInstaller.STATE_SEARCH_WIFI:
        	case GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL:
        	case GameInstaller.STATE_FIND_WIFI:
            {
        		drawBackGround(canvas, false, true, false);
				
				m_font_menu.WrapText(GameInstaller.mTitleString, GameInstaller.mTitleString.length(), (480>>1));
				m_font_menu.DrawWrap(canvas, GameInstaller.mTitleString, mWidth-580 + 283, (mHeight /3)+60, 0, -1,1,0,mPaint);
				m_font_menu.SetSubString(-1, -1);
            }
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
            {
            	// Only the button states assert the title. The other title branches call
            	// mTitleString.length() without a check.
            	GLDebug.Assert(GameInstaller.mTitleString != null, "ERROR mTitleString is null");
            	
        		drawBackGround(canvas, false, true, true);
				
				m_font_menu.WrapText(GameInstaller.mTitleString, GameInstaller.mTitleString.length(), (480>>1));
				m_font_menu.DrawWrap(canvas, GameInstaller.mTitleString, mWidth-580 + 283, (mHeight /3)+60, 0, -1,1,0,mPaint);
				m_font_menu.SetSubString(-1, -1);
            }
				break;
        	case GameInstaller.STATE_SOLSATRA_LOGO:
        	{
        		canvas.drawColor(Color.BLACK);
        		if(m_solsatra_logo != null)
        		{
        			m_solsatra_logo.PaintFrame(canvas, 0, mWidth>>1, mHeight>>1, 0, 0, 0, mPaint);
        		}
        		break;
        	}
        	case GameInstaller.STATE_LANGUAGE_SELECTION:
			case GameInstaller.STATE_CHECK_ERRORS:
			{
        		canvas.drawColor(Color.BLACK);
        		break;
			}
        	case GameInstaller.STATE_DOWNLOAD_FILES:
        	{
				drawBackGround(canvas, false, true, false);
				   
				m_font_menu.WrapText(GameInstaller.mTitleString, GameInstaller.mTitleString.length(), (480>>1));
				m_font_menu.DrawWrap(canvas, GameInstaller.mTitleString, mWidth-580 + 283, (mHeight /3)+60, 0, -1,1,0,mPaint);
				m_font_menu.SetSubString(-1, -1);
				
				// If no listed substate matches, string index 0 is passed to getString.
				int subStateText = 0;
				
				// Any other substate leaves index 0. The progress bar appears only while the files
				// download.
				switch(GameInstaller.mSubstate)
				{
					case GameInstaller.SUBSTATE_DOWNLOAD_CREATE_CLIENT:
						subStateText = GameInstaller.getLangStringIndex(R.string.DOWNLOADING_INITIALIZING);
						break;
					case GameInstaller.SUBSTATE_CHECK_MASTER_FILE:
						subStateText = GameInstaller.getLangStringIndex(R.string.DOWNLOADING_INITIALIZING);
						break;
					case GameInstaller.SUBSTATE_DOWNLOAD_DOWNLOAD_FILE:
						subStateText = GameInstaller.getLangStringIndex(R.string.DOWNLOADING_DOWNLOAD_FILES);
						break;
				}
					
				m_font_menu.DrawString(canvas, GLResLoader.getString(subStateText, mContext), mWidth-580 + 283, (mHeight>>1)+90, 3, mPaint);
				m_font_menu.SetSubString(-1, -1);
				
				if(GameInstaller.mSubstate == GameInstaller.SUBSTATE_DOWNLOAD_DOWNLOAD_FILE)
				{
					drawLoadingBar(canvas, GameInstaller.m_iDownloaded, GameInstaller.m_iTotalDownload);
				}
				break;
			}
        	default:
        		break;
        }
    }
	
	/**
	 * Storing ctx in the static mContext lets the static loadSounds create players with it.
	 */
	public InstallerView(GameInstaller ctx)
	{
        super(ctx);
        mContext = ctx;
        setFocusable(true);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(5);
        mPaint.setTypeface(Typeface.SERIF);
        
        m_PrevFillLevel = 0;
        
        GameInstaller.m_sInstance.getWindowManager().getDefaultDisplay();
    } 
         
	public void loadSolsatraLogo()
	{
		m_solsatra_logo = new ASprite();
		m_solsatra_logo.Load(R.raw.solsatra_logo);
	}
	
    /**
     * On gain it rebuilds the players and clears the pause flag, then starts slot 0 looping unless
     * the state is -1, language selection, logo or error check. On loss it stops and releases
     * every player and sets the pause flag.
     */
    @Override
    public void onWindowFocusChanged(boolean focus)
    {
    	GLDebug.debugMessage(GLDebug.LOG_WARN, "InstallerView onWindowFocusChanged", "Focus " + focus);
    	if(focus)
    	{
    		loadSounds();
    		GameInstaller.isPaused = false;
    		// No looping music before the installer starts (-1), nor on the screens that show only
    		// the logo or black.
    		if(GameInstaller.mState != -1 && GameInstaller.mState != GameInstaller.STATE_LANGUAGE_SELECTION && GameInstaller.mState != GameInstaller.STATE_SOLSATRA_LOGO && GameInstaller.mState != GameInstaller.STATE_CHECK_ERRORS)
    		{
    			try
    			{
    				// A failure of prepare is ignored, and playSound is still called.
    				m_mediaPlayer[0].prepare();
    			}
    			catch (Exception Ex)
    			{
    			}
    			playSound(0, true);
    		}
    	}
    	else
    	{
    		stopAllSounds();
    		unloadAllSounds();
    		GameInstaller.isPaused = true;
    	}
    }
    
    /**
     * The real size is ignored. All layout offsets assume a 480x320 space, which is why mWidth-580
     * works out to -100.
     */
    @Override 
    protected void onSizeChanged(int w, int h, int oldw, int oldh) 
    {
        super.onSizeChanged(w, h, oldw, oldh);
        
        mWidth = 480;
        mHeight = 320;
    }
    
    /**
     * Posts to handler so that invalidate runs on the looper of the thread that built this view,
     * letting callers on other threads ask for a redraw.
     */
    public void repaint()
    {
    	Message msg = handler.obtainMessage();
    	handler.sendMessage(msg);
    }
    
    public void addLog(String log)
    {
    	mLog.add(log);
    }
    
    public void setCurrentTask(String text)
    {
    	mTask = text;
    }
    
    public void setProgress(int step, int maxStep)
    {
    	mMaxStep = maxStep;
    	mStep = step;
    }

    /**
     * Returns true for a release anywhere in the 480x320 area, that is, for any tap. Unlike
     * updateMenu, it does not call cleanTouch.
     */
    public boolean downloadSucces()
    {
    	if(GameInstaller.isTouchOver(0, 0, mWidth, mHeight) && GameInstaller.isTouchReleased())
		{
			return true;
		}
    	
		return false;
    }
    
	/**
	 * Also clears the static mContext, so a later loadSounds would create players with a null
	 * context.
	 */
	public void freeResources()
	{
		mContext = null;
		mPaint = null;
		
		freeASprite(m_solsatra_logo);
		freeASprite(m_interface_menu);
		freeASprite(m_font_menu);
	}
	
	public void freeASprite(ASprite sprite)
	{
		if(sprite != null)
		{
			sprite.FreeAll();
		}
	}    
   
	public static void playSound(int index) {
		playSound(index, false);
	}
	
	/**
	 * Does nothing in silent mode or for an index outside 0 to 2. A playing or looping player is
	 * stopped and then prepared, because MediaPlayer needs prepare after stop before start.
	 * Exceptions are swallowed, including the NullPointerException raised when the array has been
	 * unloaded.
	 */
	public static void playSound(int index, boolean isLooping)
	{
		if(!AndroidDevice.I(GameInstaller.m_sInstance).isSilentMode() && index >= 0 && index < 3)
		{
			try
			{
				if(m_mediaPlayer[index] != null)
				{
					if(m_mediaPlayer[index].isPlaying() || m_mediaPlayer[index].isLooping())
					{
						m_mediaPlayer[index].stop();
						m_mediaPlayer[index].prepare();
					}
					m_mediaPlayer[index].setVolume(1.0F, 1.0F);
					m_mediaPlayer[index].setLooping(isLooping);
					m_mediaPlayer[index].start();
				}
			}
			catch (Exception Ex)
			{
			}
		}
	}
	
    /**
     * Each call allocates a new array. The music loads in its own try, so a failure there still
     * leaves the effects loaded. Slots 1 and 2 share one try, so an exception on slot 1 leaves
     * slot 2 null, and playSound skips null slots.
     */
    public static void loadSounds()
    {
    	int i = 0;
    	
    	m_mediaPlayer = new MediaPlayer[3];

    	for(i = 0; i < 3; i++)
    	{
    		m_mediaPlayer[i] = null;
        }
    	
        try
		{
        	m_mediaPlayer[0] = MediaPlayer.create(mContext, R.raw.m_menu);
		}
        catch (Exception Ex)
		{
		}
		
		try
		{
			m_mediaPlayer[1] = MediaPlayer.create(mContext, R.raw.sfx_back);
			m_mediaPlayer[2] = MediaPlayer.create(mContext, R.raw.sfx_confirm);
		}
		catch (Exception Ex)
		{
			Ex.printStackTrace();
		}
    }
        
	/**
	 * Each player is released and its slot set to null, and then the array itself is set to null.
	 * After that, playSound does nothing until loadSounds runs again.
	 */
	public static void unloadAllSounds()
	{
		int i = 0;
		if (m_mediaPlayer != null)
		{
			for(i = 0; i < 3; i++)
			{
				try
				{
					if(m_mediaPlayer[i] != null)
					{
						m_mediaPlayer[i].release(); 
						m_mediaPlayer[i] = null;
					}
				}
				catch (Exception Ex)
				{
				}
			}
			
			m_mediaPlayer = null;
		}
	}
	
	/**
	 * Unlike unloadAllSounds, this keeps the players and their array.
	 */
	public static void stopAllSounds()
	{
		int i = 0;
		if (m_mediaPlayer != null)
		{
			for(i = 0; i < 3; i++)
			{
				try
				{
					if(m_mediaPlayer[i] != null)
					{
						m_mediaPlayer[i].stop();
					}
				}
				catch (Exception Ex)
				{
				}
			}
		}
	}
	
	/**
	 * The flag is cleared first, and then the menu steps run in the order loadMenu needs, with 100
	 * after 0.
	 */
	public void reloadDataIfNeed() {
	     if ( m_dataHasBeenReleasedAfterInterrupt )
	     {
	          m_dataHasBeenReleasedAfterInterrupt = false;

	          loadMenu(0);
	          loadMenu(1);
	          loadMenu(2);
	          loadMenu(100);
	      }
    }   

	// ************** //
	// Class Members  //
	// ************** //
  	private ASprite m_solsatra_logo;
  	private ASprite m_interface_menu = null;
  	private ASprite m_font_menu;	
  	private Paint mPaint;
  	
	/**
	 * Set only in onSizeChanged, to 320 and 480, and 0 until the view is first sized.
	 */
	public static int mHeight;
	public static int mWidth;
	
	public boolean isYesButtonHighlighted = false;
	public boolean isNoButtonHighlighted = false;
	public boolean isCancelButtonHighlighted = false;
	
	/**
	 * Both are 0 until loadMenu(100), so every hit box has zero size before that.
	 */
	public static int button_width = 0;
	public static int button_height = 0;

	int[]	rect = new int[4];

	int mStep;
	int mMaxStep;
	/**
	 * The widest fill drawn so far. It starts at 0 in the constructor, and drawLoadingBar never
	 * draws less than it.
	 */
	int m_PrevFillLevel;
	
	Vector<String> mLog = new Vector<String>();
	String mTask = new String();
	
	// Set when the menu data has to be reloaded by reloadDataIfNeed()
	public boolean m_dataHasBeenReleasedAfterInterrupt = false;
	
	/**
	 * Slot 0 holds the looping menu music, and slots 1 and 2 hold the back and confirm effects
	 * used by updateMenu.
	 */
	public static MediaPlayer[] m_mediaPlayer;
	
	/**
	 * Created when the view is constructed, so it is bound to that thread's looper, and every
	 * message just invalidates the view.
	 */
	final Handler handler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			invalidate();
		}
	};      
}
