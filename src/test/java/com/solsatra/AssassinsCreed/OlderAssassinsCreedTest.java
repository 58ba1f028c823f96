package com.solsatra.AssassinsCreed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.solsatra.android.GAND.GloftASCR.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The game activity of the older version, declared in the manifest without an intent filter. */
@RunWith(RobolectricTestRunner.class)
public class OlderAssassinsCreedTest {

	@After
	public void tearDown() {
		Device.stopRecordingEngine();
	}

	@Test
	public void fullScreenGlViewWifiOffKeysTouchesAndPausesGoToTheEngine() {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		Device.recordEngine();
		ActivityController<AssassinsCreed> controller = Robolectric.buildActivity(AssassinsCreed.class).setup();
		AssassinsCreed game = controller.get();

		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(game.findViewById(android.R.id.content) instanceof android.view.ViewGroup);
		assertTrue(((android.view.ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof GameGLSurfaceView);
		assertFalse(wifi.isWifiEnabled());

		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
		assertFalse(game.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
		long now = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120, 80, 0));
		// fingers 1 and 2 are down (finger 0 has lifted), and finger 1, at index 0, lifts
		MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		ids[0].id = 1;
		ids[1].id = 2;
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		at[0].x = 30;
		at[0].y = 40;
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_UP, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		controller.pause();

		String engine = Device.engineOutput();
		assertTrue(engine, engine.contains("com.solsatra.AssassinsCreed.AssassinsCreed.nativeOnKeyDown(21)"));
		assertTrue(engine, engine.contains("com.solsatra.AssassinsCreed.AssassinsCreed.nativeOnKeyUp(25)"));
		assertTrue(engine, engine.contains("com.solsatra.AssassinsCreed.AssassinsCreed.nativeOnTouch(0, 1, 120, 80)"));
		assertTrue(engine, engine.contains("com.solsatra.AssassinsCreed.AssassinsCreed.nativeOnTouch(1, 0, 30, 40)"));
		assertTrue(engine, engine.contains("com.solsatra.AssassinsCreed.AssassinsCreed.nativeCanInterrupt() = 1"));
		assertTrue(AssassinsCreed.m_onPause);
	}
}
