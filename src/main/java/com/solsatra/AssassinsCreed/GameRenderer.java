/*
 * Drives the native game on the GL thread. onSurfaceCreated checks for an 800-pixel-wide display
 * and passes that flag and the limiter setting to native init, then runs AssassinsCreed.nativeInit
 * and GLMediaPlayer.init. onSurfaceChanged passes the new size to native code, and onDrawFrame
 * renders one frame and then sleeps to cap the frame rate. The context is held in a static field
 * so that AssassinsCreed.Paused can start activities.
 */
package com.solsatra.AssassinsCreed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.solsatra.android.GAND.GloftASCR.GLMediaPlayer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {
	// FPS control
	public static final int FPS = 20;
	/**
	 * 1000 / 20 gives 50 ms per frame.
	 */
	public static final int FRAME_TIME = 1000 / FPS;

	// enable/disable FPS limiter
	public static final boolean LIMIT_FPS = true;

	public static Context mContext = null;

	public GameRenderer(Context context) {
		mContext = context;
	}

	/**
	 * GLSurfaceView can call this again when the GL context is recreated, and each call runs all
	 * the native initialization again.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// detect device
		boolean isNexusOne = detectIsNexusOne();

		// native initialization
		nativeInit(isNexusOne ? 1 : 0, LIMIT_FPS ? 1 : 0);
		AssassinsCreed.nativeInit();
		GLMediaPlayer.init();
		// Set only after native and audio initialization have finished.
		m_bIsCreated = true;
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		nativeResize(width, height);
	}

	public void onDrawFrame(GL10 gl) {
		// keep track of elapsed time
		long elapsed = System.currentTimeMillis();

		// rendering
		nativeRender();

		// limit frame rate if necessary
		if (LIMIT_FPS) {
			// The remaining budget is 50 ms minus the render time. A 30 ms render sleeps 20 ms,
			// while a 60 ms render gives -10 and does not sleep.
			elapsed = FRAME_TIME - (System.currentTimeMillis() - elapsed);
			if (elapsed > 0) {
				try {
					Thread.sleep(elapsed);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Returns true only when the display is exactly 800 pixels wide. A null context, window
	 * manager or display gives false.
	 */
	public boolean detectIsNexusOne() {
		DisplayMetrics dm = new DisplayMetrics();
		if (mContext != null) {
			WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			if (windowManager != null) {
				Display display = windowManager.getDefaultDisplay();
				if (display != null) {
					display.getMetrics(dm);
					// NexusOne: 800 pixels wide
					if (dm.widthPixels == NEXUS_SCREEN_W)
						return true;
				}
			}
		}
		return false;
	}

	private static native void nativeInit(int isNexusOne, int limitFPS);
	private static native void nativeResize(int w, int h);
	private static native void nativeRender();
	private static native void nativeDone();
	private static native void nativePause(int type);
	private static native void nativeResume(int type);

	// detect devices
	public static final int NEXUS_SCREEN_W = 800;
	public static boolean m_bIsCreated = false;
}
