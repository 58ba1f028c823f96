package com.solsatra.android.GAND.GloftASCR;

import java.util.HashMap;

/**
 * Times named steps (a connection, a download) and reports them through GLDebug.
 */
public class Utils {
	private static final HashMap<String, Long> sTimers = new HashMap<String, Long>();

	public static synchronized void initTimer(String name) {
		sTimers.put(name, System.currentTimeMillis());
	}

	public static synchronized void endTimer(String name) {
		Long start = sTimers.remove(name);
		if (start != null) {
			GLDebug.debugMessage(GLDebug.LOG_DEBUG, "Utils",
					name + ": " + (System.currentTimeMillis() - start) + " ms");
		}
	}
}
