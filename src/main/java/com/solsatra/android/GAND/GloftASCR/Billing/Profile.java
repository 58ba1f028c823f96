package com.solsatra.android.GAND.GloftASCR.Billing;

/**
 * One way to unlock the game: what it unlocks and its price.
 */
public class Profile {
	private final String name;
	private final String price;
	private final String currency;

	public Profile(String name, String price, String currency) {
		this.name = name;
		this.price = price;
		this.currency = currency;
	}

	public String getName() {
		return name;
	}

	/** The price with its currency, e.g. "2.99 EUR". */
	public String getPriceText() {
		return price + " " + currency;
	}
}
