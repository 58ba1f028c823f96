/*
 * Sets up a device with a mounted SD card, free space, a connected Wi-Fi network and media info
 * for every sound source, then builds the activity named by a system property and runs it through
 * its lifecycle. A loop idles the main looper every 50 ms, turns the view tree and the latest
 * toast into text, and prints that text only when it differs from the last print. It stops when
 * the activity finishes or time runs out, then reports whether it finished and which activity it
 * started, and draws the window into a PNG.
 */
package com.solsatra.android.GAND.GloftASCR;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * The app's start, with Robolectric as its host: builds the activity that -Dactivity= names
 * (MainActivity, the launcher, by default; GameInstaller is the other launcher entry) as Android
 * starts it, on a Nexus One-like device whose SD card is this machine's /sdcard and whose Wi-Fi
 * is connected, with the engine stand-in loaded. It lets the main looper run for -Dseconds=
 * (8 by default), prints what the screen shows whenever it changes, and saves the last screen
 * as target/screen.png. Not run by a plain mvn test: mvn test -Dtest=LaunchApp [-Dactivity=...]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w533dp-h320dp-land-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File sdcard = new File("/sdcard");
		sdcard.mkdirs();
		// registerStats takes an int, so the machine's usable space is converted to blocks and
		// capped at Integer.MAX_VALUE; with a 4096-byte block, 40 GiB usable gives 10485760
		// blocks.
		int blocks = (int) Math.min(Integer.MAX_VALUE, sdcard.getUsableSpace() / ShadowStatFs.BLOCK_SIZE);
		ShadowStatFs.registerStats(sdcard, blocks, blocks, blocks);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

		String name = System.getProperty("activity", "MainActivity");
		// The name is resolved inside this test's package; an unknown name throws
		// ClassNotFoundException, and a class that isn't an Activity makes asSubclass throw
		// ClassCastException.
		Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + name)
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).create();
		Activity activity = controller.get();
		// An activity that already finished in onCreate gets no further lifecycle calls.
		if (!activity.isFinishing()) {
			controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
		}
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 8);
		String shown = null;
		while (true) {
			ShadowLooper.idleMainLooper();
			StringBuilder screen = new StringBuilder();
			describe(activity.getWindow().getDecorView(), screen);
			if (ShadowToast.getTextOfLatestToast() != null) {
				screen.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
			}
			// Only changes are printed, so a screen that stays the same prints once.
			if (!screen.toString().equals(shown)) {
				shown = screen.toString();
				System.out.print(name + " shows:\n" + shown);
			}
			// The exit check comes after the print, so the final screen is always printed.
			if (activity.isFinishing() || System.currentTimeMillis() > end) {
				break;
			}
			Thread.sleep(50);
		}
		Intent next = shadowOf(activity).getNextStartedActivity();
		System.out.println(name + (activity.isFinishing() ? " finished" : " is running")
				+ (next == null ? "" : ", started " + next.getComponent().getClassName()));
		View screen = activity.getWindow().getDecorView();
		// A width of 0 means the window was never laid out, and createBitmap rejects a zero size.
		if (screen.getWidth() > 0) {
			Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(picture));
			// The path is relative to the working directory, so the target folder must already
			// exist there.
			FileOutputStream out = new FileOutputStream("target/screen.png");
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("screen saved as target/screen.png");
		}
	}

	/**
	 * Walks the tree depth first and skips an invisible view along with everything under it. The
	 * installer view draws itself, so it is described by the installer's static state and title;
	 * other views are described by their text, their content description or, for leaves, their
	 * class name. Groups with none of these print nothing, but their children are still walked.
	 */
	private static void describe(View view, StringBuilder screen) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof InstallerView) {
			screen.append("  installer state ").append(GameInstaller.mState).append(": ")
					.append(GameInstaller.mTitleString == null ? "" : GameInstaller.mTitleString).append('\n');
		} else if (view instanceof TextView) {
			screen.append("  ").append(view.getClass().getSimpleName()).append(": ")
					.append(((TextView) view).getText()).append('\n');
		} else if (view.getContentDescription() != null) {
			screen.append("  ").append(view.getClass().getSimpleName()).append(": ")
					.append(view.getContentDescription()).append('\n');
		} else if (!(view instanceof ViewGroup)) {
			screen.append("  ").append(view.getClass().getSimpleName()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), screen);
			}
		}
	}
}
