package com.solsatra.android.GAND.GloftASCR.Billing;

import android.content.Context;

/**
 * Holds the context that the billing classes read their settings through.
 */
public class SUtils {
	static Context sContext;

	public static void setContext(Context context) {
		sContext = context;
	}

	public static Context getContext() {
		return sContext;
	}
}
