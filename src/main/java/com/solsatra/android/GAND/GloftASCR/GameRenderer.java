/*
 * Drives the native game through the GLSurfaceView callbacks. Surface creation runs native init
 * with a Nexus One flag, clears the screen to black and initialises the media player before
 * raising m_bIsCreated. Each size change reports a fixed 480x320 to native code. Each frame calls
 * native render, then sleeps to cap the frame rate. The context used for screen detection is held
 * in a static field set by the constructor.
 */
package com.solsatra.android.GAND.GloftASCR;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {
    public static final boolean LIMIT_FPS = true;    
    public static final int FPS = 20;    
    /**
     * 1000 / 20 gives a 50 ms budget per frame.
     */
    public static final int FRAME_TIME = (1000 / FPS);    
    public static final int NEXUS_SCREEN_W = 480;   
    public static boolean m_bIsCreated  = false;
    /**
     * This is static, so each new renderer replaces the context that detectIsNexusOne reads.
     */
    public static Context mContext = null;
    
    public GameRenderer(Context c)
    {    
    	mContext = c;
    }

    private static native void nativeInit(int isNexusOne, int world_values);
    private static native void nativeResize(final int w, final int h);
    private static native void nativeDone();
    private static native void nativeRender();
    private static native void nativePause(int bIsHome);
    private static native void nativeResume(int bIsReset);
    private static native void getEnv();

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    	boolean isNexusOne = detectIsNexusOne();
    	 GLDebug.INFO("__DBG__", "JAVA::GameRenderer::Surface Created: nativeInit...");
    	 // native init
    	 nativeInit(isNexusOne ? 1 : 0,1);
    	 AssassinsCreed.nativeInit(AssassinsCreed.isDemo());
    	
    	 try {
    		 // GL clamps clear-color components to the range 0-1, so the alpha of 255 acts as 1
    		 // and the clear is opaque black.
    		 gl.glClearColor(0, 0, 0, 255.0f); 
    		 gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    		 gl.glFlush();
    		 gl.glFinish();
    	 } catch (Exception e) {
    		 GLDebug.INFO("__DBG__", "JAVA::GameRenderer::Surface Created: CLEAR SCREEN FAILED........");
    	 }
    	 GLMediaPlayer.init();
    	 // Set last, so it reads true only after init, clearing and media setup have all returned.
    	 m_bIsCreated = true;

    	 GLDebug.INFO("__DBG__", "JAVA::GameRenderer::Surface Created: END");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
    	 GLDebug.INFO("__DBG__", "JAVA::GameRenderer::Surface Created: END");
    	 // The actual w and h are ignored, and native code always receives 480 by 320.
    	 nativeResize(NEXUS_SCREEN_W, 320);

    }
    
    @Override
    public void onDrawFrame(GL10 gl) 
    {
    	GLDebug.INFO("__DBG__", "JAVA::GameRenderer::onDrawFrame.........");
        long startFrame = System.currentTimeMillis();
		// Render frame!
		nativeRender();

		// Force rendering at the same speed on any device
		if (LIMIT_FPS) {
			// For example, a 30 ms render leaves 20 ms to sleep. A 60 ms render gives -10, so
			// there is no sleep and the rate drops below 20 fps.
			long delta_ticks = FRAME_TIME
					- (System.currentTimeMillis() - startFrame);
			if (delta_ticks > 0)
				try {
					Thread.sleep(delta_ticks);
				} catch (Exception ex) {
				}
		}
    }


    public boolean detectIsNexusOne()
    {
        DisplayMetrics dm = new DisplayMetrics();

        // Check if device is a Nexus One by its screen width
        if (mContext!=null)
        {
            WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm!=null)
            {
                Display d = wm.getDefaultDisplay();
                if (d!=null)
                {
                    d.getMetrics(dm);

                    // Only a width of exactly 480 pixels counts. A missing context, service or
                    // display also yields false.
                    if (dm.widthPixels == NEXUS_SCREEN_W) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


}
