/*
 * Thin wrappers over Android logging. Each one returns at once while the constant DEBUG flag is
 * false, so none of them log as the code stands.
 */
package com.solsatra.android.GAND.GloftASCR;

import android.util.Log;

public class GLDebug {
	public static final boolean DEBUG = false;
	
	public static final int LOG_DEBUG = 0;
	public static final int LOG_INFO = 1;
	public static final int LOG_WARN = 2;
	public static final int LOG_ERROR = 3;
	public static final int LOG_VERBOSE = 4;
	
	public static void debugMessage(int level, String tag, String msg){
		if (!DEBUG)
			return;
		
		// Levels outside 0-4 fall through to default and log nothing.
		switch(level){
			case LOG_DEBUG:
				Log.d(tag, msg);
				break;
			case LOG_ERROR:
				Log.e(tag, msg);
				break;
			case LOG_INFO:
				Log.i(tag, msg);
				break;
			case LOG_VERBOSE:
				Log.v(tag, msg);
				break;
			case LOG_WARN:
				Log.w(tag, msg);
				break;
			default:
				break;
		}
	}
	
	public static void Assert(boolean expression, String msg){
		if (!DEBUG)
			return;
		
		// Even with DEBUG on, this checks the expression only when Java assertions are enabled at
		// run time.
		assert(expression);
	}
	
	public static void d(String tag, String msg){
		if (!DEBUG)
			return;
		
		Log.d(tag, msg);
	}
	
	public static void INFO(String tag, String msg){
		if (!DEBUG)
			return;
		
		Log.i(tag, msg);
	}
	
	public static void traceAlways(String tag, String msg){
		if (!DEBUG)
			return;
		
		Log.i(tag, msg);
	}
}
