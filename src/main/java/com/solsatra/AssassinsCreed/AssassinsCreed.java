/*
 * Hosts a full-screen OpenGL game whose logic lives in a native library, and forwards lifecycle,
 * key and touch input to native methods. onCreate builds a GameGLSurfaceView and stores the
 * activity in a static field. onPause stops all sounds and then polls the native side until it
 * reports that it can be interrupted, and only then pauses the view. The static Paused and Exit
 * methods let other code send the app to the home screen or end the process. The native library is
 * loaded in a static initializer, so it is in place before any native method here runs.
 */
package com.solsatra.AssassinsCreed;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.solsatra.android.GAND.GloftASCR.GLMediaPlayer;

public class AssassinsCreed extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same flags are passed as both value and mask, so only fullscreen and keep-screen-on
		// are changed.
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// requestWindowFeature has to come before setContentView below, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mGLView = new GameGLSurfaceView(this);
		setContentView(mGLView);
		m_sInstance = this;
		wifiManager = (WifiManager)getSystemService(WIFI_SERVICE);

		// turn wifi off
		if (wifiManager.isWifiEnabled()) {
			System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@Turn off wifi");
			wifiManager.setWifiEnabled(false);
		}

	}

	public static void Paused() {
		System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa notifyPaused");

		// Opens the home screen through GameRenderer.mContext, which is only set once a
		// GameRenderer has been constructed.
		Intent myIntent = new Intent(Intent.ACTION_MAIN)

		.addCategory(Intent.CATEGORY_HOME);

		GameRenderer.mContext.startActivity(myIntent);

	}
	@Override
	protected void onPause() {

		GLMediaPlayer.stopAllSounds();
		// wait until the native side allows the interruption
		while(nativeCanInterrupt() == 0) {
			try { Thread.sleep(20l); } catch(Exception e){};
		}

		System.out.println("======onPause======");
		super.onPause();
		mGLView.onPause();
		// Public flag that other code can read; this class never resets it.
		m_onPause = true;
		System.out.println("======End onPause======");
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
		System.out.println("--onResume--");
	}

	@Override
	protected void onStop() {
		System.out.println("onStop");
		super.onStop();
		System.out.println("END onStop");
	}

	@Override
	protected void onDestroy() {
		System.out.println("onDestroy");
		super.onDestroy();
		System.out.println("END onDestroy");
	}

	@Override
	protected void onRestart() {
		System.out.println("onRestart");
		super.onRestart();
		System.out.println("END onRestart");
	}

	@Override
	protected void onStart() {
		System.out.println("onStart");
		super.onStart();
		System.out.println("END onStart");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("===========================onKeyDown: keyCode:" + keyCode );
		nativeOnKeyDown(keyCode);
		// Volume and camera keys return false so the system still handles them, while every other
		// key is consumed after being passed to native.
		return keyCode != KeyEvent.KEYCODE_VOLUME_UP
				&& keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
				&& keyCode != KeyEvent.KEYCODE_CAMERA;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		nativeOnKeyUp(keyCode);
		return keyCode != KeyEvent.KEYCODE_VOLUME_UP
				&& keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
				&& keyCode != KeyEvent.KEYCODE_CAMERA;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int curTouchAction = event.getAction();

		// The masked action drops the pointer index; ind recovers it. For example, a second finger
		// down gives 0x0105, so maskedAction is 5 (ACTION_POINTER_DOWN) and ind is 1.
		int maskedAction = curTouchAction & MotionEvent.ACTION_MASK;
		int cnt = event.getPointerCount();
		int ind = (curTouchAction & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
		// touch actions passed to native: 1 = down, 2 = move, 0 = up
		if (curTouchAction == MotionEvent.ACTION_DOWN) {
			// The first finger down is always reported as pointer id 0.
			nativeOnTouch(0,1, (int)event.getX(0), (int)event.getY(0));
		}
		if (maskedAction == MotionEvent.ACTION_POINTER_DOWN) {
			nativeOnTouch(event.getPointerId(ind),1, (int)event.getX(ind), (int)event.getY(ind));
		}
		// Move events carry no pointer index, so the unmasked compare works, and every active
		// pointer is sent.
		if (curTouchAction == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < cnt; i++) {
				int pointerId = event.getPointerId(i);
				nativeOnTouch(pointerId,2, (int)event.getX(i), (int)event.getY(i));
			}
		}
		// On the final up, every pointer still in the event is reported as released.
		if (curTouchAction == MotionEvent.ACTION_UP) {
			for (int i = 0; i < cnt; i++) {
				int pointerId = event.getPointerId(i);
				nativeOnTouch(pointerId,0, (int)event.getX(i), (int)event.getY(i));
			}
		} else if (maskedAction== MotionEvent.ACTION_POINTER_UP) {
			nativeOnTouch(event.getPointerId(ind),0, (int)event.getX(ind), (int)event.getY(ind));
		}

        return true;
	}

	/**
	 * Clears the static references, then ends the process with status 0.
	 */
	public static void Exit() {
		mGLView = null;
		m_sInstance = null;
		System.exit(0);
	}

    public static AssassinsCreed m_sInstance = null;
	private WifiManager wifiManager;

	//the GLSurfaceView
	private static GLSurfaceView mGLView;
	public static boolean m_onPause = false;
	//the native methods
	public static native void nativeInit();
	private static native void nativeOnTouch(int  pointerID,  int action, int x, int y);
	private static native void nativeOnKeyDown(int key);
	private static native void nativeOnKeyUp(int key);
	/**
	 * Returns 0 while the native side must not be interrupted.
	 */
	private static native int  nativeCanInterrupt();


	static {
		//load all needed lib
		System.loadLibrary("assissinscreed");
	}
}
