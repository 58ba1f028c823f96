// Stand-in for the billing service's purchase screen: the billing service is not rebuilt here.
package com.solsatra.android.GAND.GloftASCR.Billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.solsatra.android.GAND.GloftASCR.R;

/**
 * Shows the purchase state it finds and answers with it: unpaid (RESULT_CANCELED) unless the game
 * was already purchased. It never sets the game to purchased.
 */
public class AndroidBilling extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StimulateServer server = StimulateServer.getInstance();
		server.init(this);
		boolean purchased = server.isGamePurchased();
		TextView text = new TextView(this);
		text.setText(purchased ? R.string.billing_paid : R.string.billing_unpaid);
		setContentView(text);
		setResult(purchased ? RESULT_OK : RESULT_CANCELED);
	}
}
