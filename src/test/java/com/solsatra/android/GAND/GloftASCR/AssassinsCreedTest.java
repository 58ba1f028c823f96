package com.solsatra.android.GAND.GloftASCR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.solsatra.android.GAND.GloftASCR.Billing.AndroidBilling;
import com.solsatra.android.GAND.GloftASCR.Billing.StimulateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Field;

/** The game screen on a Nexus One (480 x 800, hdpi) with the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h533dp-port-hdpi")
public class AssassinsCreedTest {
	ActivityController<AssassinsCreed> controller;
	AssassinsCreed game;

	/** The statics as a new process of the game has them. */
	static void freshProcess() throws Exception {
		Object[][] fields = {{"s_engineState", 0}, {"s_introState", 0}, {"interuptPositionInStream", -1},
				{"mGLView", null}, {"flagButton", true}, {"m_playMode", 0}, {"mServerInfo", null},
				{"m_bIsConfigLoaded", false}, {"m_lastNumOfLaunchs", 0}, {"m_sInstance", null},
				{"isNoNeedMinimize", false}, {"s_isBrowserClosed", 0}};
		for (Object[] field : fields) {
			Field f = AssassinsCreed.class.getDeclaredField((String) field[0]);
			f.setAccessible(true);
			f.set(null, field[1]);
		}
		AndroidDevice.m_instance = null;
		AndroidDevice.m_supportedDeviceID = -1;
		GameRenderer.mContext = null;
		Field link = Class.forName("com.solsatra.android.GAND.GloftASCR.Billing.ServerInfo").getDeclaredField("sProfileLink");
		link.setAccessible(true);
		link.set(null, "http://127.0.0.1:1/profile");
	}

	@Before
	public void setUp() throws Exception {
		freshProcess();
		Device.insertSdCard();
		Device.recordEngine();
	}

	@After
	public void tearDown() {
		Device.stopRecordingEngine();
	}

	AssassinsCreed start() {
		controller = Robolectric.buildActivity(AssassinsCreed.class).setup();
		game = controller.get();
		return game;
	}

	VideoView video() {
		return game.findViewById(R.id.surface_view);
	}

	void tap() {
		long now = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
	}

	void playing() {
		controller.windowFocusChanged(true);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void theIntroPlaysFromTheDataFolderAndSkipLeadsToTheGame() {
		start();
		playing();
		ShadowVideoView shadow = shadowOf(video());
		assertEquals("/sdcard/solsatra/games/assassinscreed/intro.mp4", shadow.getVideoPath());
		assertTrue(video().isPlaying());

		View skip = game.findViewById(R.id.skip);
		video().seekTo(7299);
		tap();
		assertEquals(View.GONE, skip.getVisibility());
		video().seekTo(7300);
		tap();
		assertEquals(View.VISIBLE, skip.getVisibility());
		tap();
		assertEquals(View.GONE, skip.getVisibility());
		tap();
		skip.performClick();

		assertTrue(AssassinsCreed.GetGLView() instanceof GameGLSurfaceView);
		assertEquals(AssassinsCreed.GetGLView().getParent(), game.findViewById(android.R.id.content));
		assertTrue(Device.engineOutput().contains("GameGLSurfaceView.nativeResume(1)"));
	}

	@Test
	public void theEndOfTheIntroLeadsToTheGame() {
		start();
		playing();
		shadowOf(video()).getOnCompletionListener().onCompletion(null);
		assertEquals(AssassinsCreed.GetGLView().getParent(), game.findViewById(android.R.id.content));
	}

	@Test
	public void anActivityRecreatedDuringTheIntroPlaysItAgainAndSkipLeadsToTheGame() {
		start();
		playing();
		controller.recreate();
		game = controller.get();
		playing();
		assertTrue(video().isPlaying());
		game.findViewById(R.id.skip).performClick();
		assertEquals(AssassinsCreed.GetGLView().getParent(), game.findViewById(android.R.id.content));
	}

	@Test
	public void backDuringTheIntroPausesItGoesHomeAndFocusResumesWhereItWas() {
		start();
		playing();
		VideoView video = video();
		video.seekTo(9000);

		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(video.isPlaying());
		Intent home = shadowOf(game).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertFalse(game.isFinishing());

		controller.windowFocusChanged(false);
		video.seekTo(0);
		controller.windowFocusChanged(true);
		assertTrue(video.isPlaying());
		assertEquals(9000, video.getCurrentPosition());

		// the kept position only moves forward
		video.seekTo(3000);
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.windowFocusChanged(false);
		controller.windowFocusChanged(true);
		assertEquals(9000, video.getCurrentPosition());
	}

	@Test
	public void inTheGameFocusLossPausesOnceTheEngineAllowsItAndMinimises() {
		start();
		playing();
		game.findViewById(R.id.skip).performClick();

		controller.windowFocusChanged(false);
		assertTrue(Device.engineOutput().contains("AssassinsCreed.nativeCanInterrupt() = 1"));
		assertTrue(shadowOf(game).isTaskMovedToBack());
		assertTrue(AssassinsCreed.m_onPause);
	}

	@Test
	public void keysGoToTheEngineAndVolumeAndCameraStayWithTheSystem() {
		start();
		playing();
		game.findViewById(R.id.skip).performClick();
		int[][] keys = {{KeyEvent.KEYCODE_DPAD_CENTER, 1}, {KeyEvent.KEYCODE_MENU, 1},
				{KeyEvent.KEYCODE_VOLUME_UP, 0}, {KeyEvent.KEYCODE_VOLUME_DOWN, 0}, {KeyEvent.KEYCODE_CAMERA, 0}};
		for (int[] key : keys) {
			KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, key[0]);
			assertEquals(key[1] == 1, game.onKeyDown(key[0], down));
			assertEquals(key[1] == 1, game.onKeyUp(key[0], new KeyEvent(KeyEvent.ACTION_UP, key[0])));
			assertTrue(Device.engineOutput().contains("AssassinsCreed.nativeOnKeyDown(" + key[0] + ")"));
			assertTrue(Device.engineOutput().contains("AssassinsCreed.nativeOnKeyUp(" + key[0] + ")"));
		}
	}

	@Test
	public void touchesAreScaledFrom480x320To800x480ByPointer() {
		start();
		playing();
		game.findViewById(R.id.skip).performClick();
		long now = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		ids[0].id = 0;
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		at[0].x = 480;
		at[0].y = 320;
		at[1].x = 240;
		at[1].y = 160;
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, secondDown, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));

		String engine = Device.engineOutput();
		assertTrue(engine, engine.contains("AssassinsCreed.nativeOnTouch(0, 1, 800, 480)"));
		assertTrue(engine, engine.contains("AssassinsCreed.nativeOnTouch(1, 1, 400, 240)"));
		assertTrue(engine, engine.contains("AssassinsCreed.nativeOnTouch(1, 2, 400, 240)"));
	}

	@Test
	public void inSilentModeTheMusicIsMuted() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		start();
		playing();
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
	}

	void profileServer(String url) throws Exception {
		Field link = Class.forName("com.solsatra.android.GAND.GloftASCR.Billing.ServerInfo").getDeclaredField("sProfileLink");
		link.setAccessible(true);
		link.set(null, url);
	}

	/** Starts the game while a profile server answers with profile. */
	void startWithProfileServer(String profile) throws Exception {
		DataServer server = new DataServer(new String[0], new int[0]);
		server.profile = profile;
		profileServer(server.url() + "profile");
		try {
			start();
		} finally {
			server.stop();
		}
	}

	@Test
	public void inDemoTheUnlockProfileComesFromTheProfileServer() throws Exception {
		startWithProfileServer("country_id=33\noperator_id=7\nplatform_id=1\nbilling_type=WAP\nprofile=Full game|4.99|USD\n");
		assertEquals(1, AssassinsCreed.isDemo());
		assertEquals("WAP", AssassinsCreed.mServerInfo.getUnlockProfile().getBilling_type());
		assertEquals(33, AssassinsCreed.mServerInfo.getUnlockProfile().getCountry_id());
		assertEquals(0, AssassinsCreed.IsDoubleOption());
		assertEquals("4.99 USD", new String(AssassinsCreed.GetDoubleOptionText1()));
	}

	@Test
	public void withoutTheProfileServerTheOfflineProfilesBillBySms() {
		start();
		assertEquals(1, AssassinsCreed.isDemo());
		assertEquals("SMS", AssassinsCreed.mServerInfo.getUnlockProfile().getBilling_type());
		assertEquals(1, AssassinsCreed.IsDoubleOption());
		assertEquals("2.99 EUR", new String(AssassinsCreed.GetDoubleOptionText1()));
		assertEquals("Full game: 2.99 EUR", new String(AssassinsCreed.GetDoubleOptionText2()));
		assertEquals("Next chapter: 0.99 EUR", new String(AssassinsCreed.GetDoubleOptionText3()));
	}

	@Test
	public void aProfileThatIsNotOneFallsBackToTheOfflineProfiles() throws Exception {
		startWithProfileServer("country_id=France\nprofile=Full game|4.99|USD\n");
		assertEquals("SMS", AssassinsCreed.mServerInfo.getUnlockProfile().getBilling_type());
		assertEquals(1, AssassinsCreed.IsDoubleOption());
	}

	@Test
	public void aPurchasedGamePlaysInFullMode() {
		StimulateServer purchase = StimulateServer.getInstance();
		purchase.init(RuntimeEnvironment.getApplication());
		purchase.setGamePurchased(true);
		start();
		assertEquals(0, AssassinsCreed.isDemo());
		assertNull(AssassinsCreed.mServerInfo);
	}

	@Test
	public void unlockDemoOpensTheBillingScreenWhichAnswersUnpaid() {
		start();
		AssassinsCreed.unlockDemo();
		ShadowActivity.IntentForResult billing = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(1001, billing.requestCode);
		assertEquals(AndroidBilling.class.getName(), billing.intent.getComponent().getClassName());

		AndroidBilling screen = Robolectric.buildActivity(AndroidBilling.class, billing.intent).setup().get();
		assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		controller.windowFocusChanged(true);
		assertEquals(1, AssassinsCreed.isDemo());
	}

	@Test
	public void theDemoCanBeLaunchedFiveTimesAcrossRestarts() throws Exception {
		start();
		for (int i = 0; i < 5; i++) {
			assertEquals(1, AssassinsCreed.canLaunchDemo());
			AssassinsCreed.increaseLaunchTimes();
		}
		assertEquals(0, AssassinsCreed.canLaunchDemo());
		freshProcess();
		start();
		assertEquals(0, AssassinsCreed.canLaunchDemo());
	}

	@Test
	public void sendUnlockMessageTextsTheDeviceByItsOwnNumber() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDeviceId("356938035643809");
		shadowOf(phone).setDeviceSoftwareVersion("01");
		shadowOf(phone).setLine1Number("5551234");
		shadowOf(phone).setNetworkOperator("20801");
		start();
		AssassinsCreed.sendUnlockMessage();
		org.robolectric.shadows.ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("5551234", sms.getDestinationAddress());
		assertEquals("356938035643809, 01, 5551234, 20801", sms.getText());
	}

	@Test
	public void theEngineOpensBrowsersAndTheHomeScreenThroughIntents() {
		start();
		playing();
		game.findViewById(R.id.skip).performClick();
		AssassinsCreed.openBrowser();
		assertEquals("market://details?id=com.solsatra.android.GAND.GloftASCR",
				shadowOf(game).getNextStartedActivity().getDataString());
		AssassinsCreed.openIGPInBrowser();
		Intent igp = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, igp.getAction());
		assertEquals(0, AssassinsCreed.isBrowserClosed());
		controller.windowFocusChanged(false);
		assertFalse(shadowOf(game).isTaskMovedToBack());
		controller.windowFocusChanged(true);
		assertEquals(1, AssassinsCreed.isBrowserClosed());

		AssassinsCreed.launchGetGames();
		assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());
		AssassinsCreed.Paused();
		assertTrue(shadowOf(game).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertEquals(0, AssassinsCreed.hasEndGameRequested());
	}

	@Test
	public void phoneLanguageAndDeviceIdFollowTheDevice() {
		java.util.Locale before = java.util.Locale.getDefault();
		String[][] languages = {{"de", "1"}, {"fr", "2"}, {"it", "3"}, {"es", "4"}, {"ja", "5"}, {"nl", "0"}, {"en", "0"}};
		for (String[] language : languages) {
			java.util.Locale.setDefault(new java.util.Locale(language[0]));
			assertEquals(language[0], Integer.parseInt(language[1]), AssassinsCreed.detectPhoneLang());
		}
		java.util.Locale.setDefault(before);

		String[][] devices = {{"HTC", "Nexus One", "1"}, {"samsung", "GT-I9000", "2"}, {"motorola", "XT720", "4"},
				{"HTC", "PC36100", "9"}, {"Google", "Pixel", "-1"}};
		start();
		for (String[] device : devices) {
			org.robolectric.shadows.ShadowBuild.setManufacturer(device[0]);
			org.robolectric.shadows.ShadowBuild.setModel(device[1]);
			AndroidDevice.m_instance = null;
			AndroidDevice.m_supportedDeviceID = -1;
			assertEquals(device[1], Integer.parseInt(device[2]), AssassinsCreed.getDeviceID());
		}
	}

	@Test
	public void theRendererInitsTheEngineAsANexusOneInDemoAndKeeps20Fps() {
		start();
		GameRenderer renderer = ((GameGLSurfaceView) AssassinsCreed.GetGLView()).mRenderer;
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 480, 800);
		long started = System.currentTimeMillis();
		renderer.onDrawFrame(null);
		long frame = System.currentTimeMillis() - started;

		String engine = Device.engineOutput();
		assertTrue(engine, engine.contains("GameRenderer.nativeInit(1, 1)"));
		assertTrue(engine, engine.contains("AssassinsCreed.nativeInit(1)"));
		assertTrue(engine, engine.contains("GameRenderer.nativeResize(480, 320)"));
		assertTrue(engine, engine.contains("GameRenderer.nativeRender()"));
		assertTrue("frame of " + frame + " ms", frame >= GameRenderer.FRAME_TIME - 1);
		assertTrue(GameRenderer.m_bIsCreated);
	}

	@Test
	public void theEnginesSoundsAreTheDataFoldersFiles() {
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
				source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
		GLMediaPlayer.init();
		GLMediaPlayer.playSound(3, 1, 0.5f);
		android.media.MediaPlayer player = GLMediaPlayer.sPlayers.get(3);
		assertEquals(org.robolectric.shadows.util.DataSource.toDataSource("/sdcard/solsatra/games/assassinscreed/raw_0003.g"),
				shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		GLMediaPlayer.stopAllSounds();
		assertFalse(player.isPlaying());
	}

	@Test
	public void theDeviceMutesAndSetsTheMusicStream() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		AndroidDevice device = AndroidDevice.I(RuntimeEnvironment.getApplication());
		device.setMusicStreamVolume(7);
		assertEquals(7, device.getMusicStreamVolume());
		device.setMusicStreamMute(true);
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		assertTrue(device.isSilentMode());
	}

	@Test
	public void encryptFileWritesCipherTextAndReadsThePlainBytesBack() throws Exception {
		java.io.File file = java.io.File.createTempFile("save", ".dat");
		byte[] plain = "level 7, 1200 florins".getBytes("UTF-8");
		EncryptFile save = new EncryptFile(file.getPath());
		save.write(plain);
		byte[] stored = java.nio.file.Files.readAllBytes(file.toPath());
		assertFalse(java.util.Arrays.equals(plain, java.util.Arrays.copyOf(stored, plain.length)));

		byte[] read = new byte[64];
		int length = save.read(read);
		assertEquals(new String(plain, "UTF-8"), new String(read, 0, length, "UTF-8"));

		// in chunks: each write adds to the file, each read goes on until the end is reported
		save.write(plain, 0, 10);
		save.write(plain, 10, plain.length - 10);
		java.io.ByteArrayOutputStream back = new java.io.ByteArrayOutputStream();
		byte[] chunk = new byte[8];
		for (int i = 0; i < 10 && (length = save.read(chunk, 0, chunk.length)) > 0; i++) {
			back.write(chunk, 0, length);
		}
		assertEquals(-1, save.read(chunk, 0, chunk.length));
		save.close();
		assertEquals(new String(plain, "UTF-8"), back.toString("UTF-8"));
		file.delete();
	}
}
