package com.solsatra.android.GAND.GloftASCR;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.file.Paths;

/** The device a test runs on: its SD card, the game's data folder and the engine's output. */
public class Device {
	public static final String DATA = "/sdcard/solsatra/games/assassinscreed/";
	public static ByteArrayOutputStream engine;
	public static PrintStream systemErr;

	/** A mounted external storage named sdcard, as the launcher check wants it. */
	public static void insertSdCard() {
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Every listed file in the data folder at its listed size (sparse: no disk is used). */
	public static void fillData(String[] names, int[] sizes) throws IOException {
		new File(DATA).mkdirs();
		for (int i = 0; i < names.length; i++) {
			RandomAccessFile file = new RandomAccessFile(DATA + names[i], "rw");
			file.setLength(sizes[i]);
			file.close();
		}
	}

	public static void clearData() {
		File[] files = new File(DATA).listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	/** From now on, what the engine stand-in prints is kept for engineOutput(). */
	public static void recordEngine() {
		if (systemErr == null) {
			systemErr = System.err;
		}
		engine = new ByteArrayOutputStream();
		System.setErr(new PrintStream(engine, true));
	}

	public static String engineOutput() {
		return engine.toString();
	}

	public static void stopRecordingEngine() {
		if (systemErr != null) {
			System.setErr(systemErr);
		}
	}
}
