package com.solsatra.android.GAND.GloftASCR.Billing;

import android.content.Context;

/**
 * The game's licence: the purchase state that StimulateServer keeps. The game is a demo unless
 * it was purchased, and only a purchase makes the licence valid.
 */
public class LicenseManagement {

	public static void setContext(Context context) {
		StimulateServer.getInstance().init(context);
	}

	public static boolean isDemo() {
		return !StimulateServer.getInstance().isGamePurchased();
	}

	public static boolean ValidateGame() {
		return StimulateServer.getInstance().isGamePurchased();
	}
}
