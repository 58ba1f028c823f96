/*
 * Holds one shared purchased flag that init loads from a private preferences file and
 * setGamePurchased writes back to it. getInstance lazily creates the single instance; init must be
 * called with a Context before setGamePurchased, which reuses that stored context.
 */
package com.solsatra.android.GAND.GloftASCR.Billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.solsatra.android.GAND.GloftASCR.GLDebug;

public class StimulateServer
{
	boolean gamePurchased;
	Context context;

	final static String TAG = "StimulateServer";
	static StimulateServer m_ins;
	static final String PREFS_NAME = "StimulateServer";

	StimulateServer() {
		GLDebug.d(TAG,"ctor");
		gamePurchased=false; //default value
	}

	public void init(Context c)
	{
		GLDebug.d(TAG,"init");
		context = c;

		// read gamePurchased status from save/preferences
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		// Only a stored 1 reads as purchased; a missing key yields 0, so false.
		gamePurchased= (settings.getInt("gamePurchased", 0) == 1);
		GLDebug.d(TAG,"init : gamePurchased "+gamePurchased);
	}

	public static StimulateServer getInstance() {
		if(m_ins==null)
		{
			m_ins= new StimulateServer();
		}
		return m_ins;
	}

	public boolean isGamePurchased()
	{
		return gamePurchased;
	}


	public void setGamePurchased(boolean purchased)
	{
		GLDebug.d(TAG,"setGamePurchased "+purchased);
		gamePurchased= purchased;

		// save data to save/preferences
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("gamePurchased", (gamePurchased?1:0));
		// commit writes synchronously and blocks until the value is saved.
		editor.commit();

	}

}
