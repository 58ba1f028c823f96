/*
 * Robolectric tests for the launcher activity. Each test sets up a simulated device state: no SD
 * card, SD card with the data files written by Device.fillData, one file truncated, or the
 * returning-player preference set. It then starts MainActivity, optionally clicks a button, and
 * checks the toast text, whether the activity finishes, which activity it started next and the
 * stored first-run flag. The static startup flag and Device data are reset before each test so
 * state does not carry over.
 */
package com.solsatra.android.GAND.GloftASCR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		// A static field outlives the activity instance, so without this reset one test's startup
		// would leak into the next test in the same JVM.
		MainActivity.appStartedInCreate = false;
		Device.clearData();
	}

	@After
	public void tearDown() {
		Device.clearData();
	}

	/** As Android starts it: an activity that finishes in onCreate is not resumed. */
	private MainActivity start() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		// If onCreate already called finish, the start, resume and visible steps are skipped so
		// that resume-time code does not run.
		if (!controller.get().isFinishing()) {
			controller.start().postCreate(null).resume().visible();
		}
		return controller.get();
	}

	private void fillData() throws Exception {
		// The activity is only built, never created. The instance is needed just to read its
		// file-name and size arrays, which drive what Device.fillData writes.
		MainActivity lists = Robolectric.buildActivity(MainActivity.class).get();
		Device.fillData(lists.mResourcesFiles, lists.mResourcesFilesSize);
	}

	private boolean marker(MainActivity activity) {
		// Reads the same preferences file and key the app uses. The false default means an absent
		// key counts as a first run.
		return activity.getSharedPreferences("name", Context.MODE_PRIVATE).getBoolean("isnotFirstplay", false);
	}

	private String startedClass(MainActivity activity) {
		// Takes the next intent queued on the shadow and gives its component class name, or null
		// when nothing was started.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void withoutSdCardTheLauncherToastsAndFinishes() {
		MainActivity activity = start();

		assertEquals(activity.getString(R.string.cheakSDK), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		assertNull(startedClass(activity));
	}

	@Test
	public void firstRunShowsTheConfirmationAndCancelStoresNothing() {
		Device.insertSdCard();
		MainActivity activity = start();

		TextView message = activity.findViewById(R.id.widget34);
		assertEquals(activity.getString(R.string.author_message), message.getText().toString());
		assertEquals("OK", ((Button) activity.findViewById(R.id.widget30)).getText().toString());
		Button cancel = activity.findViewById(R.id.widget31);
		assertEquals("Cancel", cancel.getText().toString());

		cancel.performClick();
		assertTrue(activity.isFinishing());
		assertFalse(marker(activity));
		assertNull(startedClass(activity));
	}

	@Test
	public void okWithEveryFileStartsTheGameAndStoresTheMarker() throws Exception {
		Device.insertSdCard();
		fillData();
		MainActivity activity = start();

		// widget30 is the button whose text the previous test checked as "OK".
		activity.findViewById(R.id.widget30).performClick();

		assertEquals(AssassinsCreed.class.getName(), startedClass(activity));
		assertTrue(marker(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void okWithOneFileOneByteShortToastsAndFinishes() throws Exception {
		Device.insertSdCard();
		fillData();
		MainActivity activity = start();
		// The file is truncated after start, so only the check made on the OK click sees it. For
		// example, a file of length n becomes n-1 and no longer matches its expected size.
		String last = activity.mResourcesFiles[activity.mResourcesFiles.length - 1];
		RandomAccessFile file = new RandomAccessFile(Device.DATA + last, "rw");
		file.setLength(file.length() - 1);
		file.close();

		activity.findViewById(R.id.widget30).performClick();

		assertEquals(activity.getString(R.string.CHEAKSDKHASPATH), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		assertNull(startedClass(activity));
		assertFalse(marker(activity));
	}

	@Test
	public void aReturningPlayerGoesStraightToTheGame() throws Exception {
		Device.insertSdCard();
		fillData();
		Context context = org.robolectric.RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the flag is stored before start() runs onCreate.
		context.getSharedPreferences("name", Context.MODE_PRIVATE).edit().putBoolean("isnotFirstplay", true).commit();

		MainActivity activity = start();

		// A missing message view shows that the confirmation layout was never shown.
		assertNull(activity.findViewById(R.id.widget34));
		assertEquals(AssassinsCreed.class.getName(), startedClass(activity));
		assertTrue(activity.isFinishing());
	}
}
