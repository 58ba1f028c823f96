package com.solsatra.android.GAND.GloftASCR;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Locale;

/**
 * Plays the engine's sounds: sound id N is the data folder's file raw_NNNN.g. A player is made
 * the first time its sound is asked for and kept until init() starts afresh.
 */
public class GLMediaPlayer {
	static final String SOUND_FILE = "/sdcard/solsatra/games/assassinscreed/raw_%04d.g";
	static HashMap<Integer, MediaPlayer> sPlayers = new HashMap<Integer, MediaPlayer>();

	public static synchronized void init() {
		for (MediaPlayer player : sPlayers.values()) {
			player.release();
		}
		sPlayers.clear();
	}

	public static synchronized void playSound(int id, int loop, float volume) {
		MediaPlayer player = sPlayers.get(id);
		try {
			if (player == null) {
				player = new MediaPlayer();
				player.setDataSource(String.format(Locale.US, SOUND_FILE, id));
				player.prepare();
				sPlayers.put(id, player);
			} else if (player.isPlaying()) {
				player.seekTo(0);
			}
			player.setLooping(loop != 0);
			player.setVolume(volume, volume);
			player.start();
		} catch (Exception e) {
			GLDebug.debugMessage(GLDebug.LOG_WARN, "GLMediaPlayer", "sound " + id + ": " + e);
			if (!sPlayers.containsKey(id)) {
				player.release();
			}
		}
	}

	public static synchronized void stopAllSounds() {
		for (MediaPlayer player : sPlayers.values()) {
			if (player.isPlaying()) {
				player.pause();
				player.seekTo(0);
			}
		}
	}
}
