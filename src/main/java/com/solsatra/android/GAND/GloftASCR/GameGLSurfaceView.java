/*
 * Sets up a GL surface drawn by a GameRenderer and turns window focus changes into native pause
 * and resume calls. On focus loss it also stops all sounds. The focus state is kept in a public
 * static flag.
 */
package com.solsatra.android.GAND.GloftASCR;

import android.content.Context;
import android.opengl.GLSurfaceView;

class GameGLSurfaceView extends GLSurfaceView {
    GameRenderer mRenderer;
    
    public static boolean m_bIsFocus = false;
    public static int m_bGetOnPause = 0;
    public static int m_statePauseResume = 0;
    
    public void	forceResume(){
    	nativeResume(1);
    }
    
    public void	forcePause(){
    	nativePause(1);
    }
    
    private static native void nativePause(int state);
    private static native void nativeResume(int state);
    
    public GameGLSurfaceView(Context context) {
        super(context);
        GLDebug.INFO("__DBG__", "JAVA::GameGLSurfaceView::GameGLSurfaceView()");
        
        // Set the Renderer for drawing on the GLSurfaceView
        mRenderer = new GameRenderer(context);
        // setRenderer starts the GL thread, so the renderer's surface callbacks, including its
        // native init, run from this point on.
        setRenderer(mRenderer);
    }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		m_bIsFocus = hasFocus;
		GLDebug.INFO("__DBG__", "JAVA::GameGLSurfaceView::onWindowFocusChanged:"+hasFocus);
		if(hasFocus){
			GLDebug.INFO("__DBG__", "JAVA::GameGLSurfaceView::onWindowFocusChanged stopAllSounds and Resume");
			nativeResume(1);
		}else{
			GLDebug.INFO("__DBG__", "JAVA::GameGLSurfaceView::onWindowFocusChanged Pause and StopAllSound");
			// The pause is issued before the sounds are stopped. Both this path and forcePause
			// pass 1 to the native side.
			nativePause(1);
			GLMediaPlayer.stopAllSounds();
		}
		GLDebug.INFO("__DBG__", "JAVA::GameGLSurfaceView::onWindowFocusChanged END");
	}
}
