/*
 * A GL surface view that creates a GameRenderer and forwards window focus changes to native code
 * as resume or pause with type 1, stopping all sounds in both cases. The current focus is kept in
 * the static m_bIsFocus for other code to read.
 */
package com.solsatra.AssassinsCreed;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.solsatra.android.GAND.GloftASCR.GLMediaPlayer;

class GameGLSurfaceView extends GLSurfaceView {
	public static int m_bGetOnPause = 0;
	public static int m_statePauseResume = 0;
	public static boolean m_bIsFocus = false;

	public GameGLSurfaceView(Context context) {
		super(context);
		mRenderer = new GameRenderer(context);
		setRenderer(mRenderer);
	}
		
	@Override
	public void onWindowFocusChanged (boolean hasFocus)  
	{
		m_bIsFocus = hasFocus;
		System.out.println("onWindowFocusChanged:" + hasFocus);
		if(m_bIsFocus)
		{
			GLMediaPlayer.stopAllSounds();
			nativeResume(1); 
		} 
		else 
		{
			nativePause(1); 
			GLMediaPlayer.stopAllSounds();
		}
	}

	private static native void nativePause(int type);
	private static native void nativeResume(int type);
	
    GameRenderer mRenderer;
}
