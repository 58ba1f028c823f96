package com.solsatra.android.GAND.GloftASCR.Billing;

import android.content.Context;

import com.solsatra.android.GAND.GloftASCR.GLDebug;
import com.solsatra.android.GAND.GloftASCR.GLResLoader;
import com.solsatra.android.GAND.GloftASCR.HttpClient;
import com.solsatra.android.GAND.GloftASCR.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The unlock profile: from the profile server (its address is the raw setting profilelink), or
 * from the offline profiles that ship with the game. Both are plain text, one key=value a line
 * (country_id, operator_id, platform_id, billing_type), and a "profile=name|price|currency" line
 * for each way to unlock.
 */
public class ServerInfo {
	static final String TAG = "ServerInfo";
	/** The profile server's address; read from the profilelink setting while null. */
	static String sProfileLink = null;

	private UnlockProfile mUnlockProfile = null;

	public boolean getUpdateProfileInfo() {
		if (sProfileLink == null) {
			byte[] link = GLResLoader.getRawResource(R.raw.profilelink, SUtils.getContext());
			if (link == null) {
				return false;
			}
			sProfileLink = new String(link).trim();
		}
		HttpClient client = new HttpClient();
		try {
			return keep(parseProfile(client.getInputStream(sProfileLink)));
		} catch (IOException e) {
			GLDebug.d(TAG, "profile server: " + e);
			return false;
		} finally {
			client.close();
		}
	}

	public boolean getOfflineProfilesInfo(Context context) {
		try {
			return keep(parseProfile(context.getResources().openRawResource(R.raw.offline_profiles)));
		} catch (IOException e) {
			return false;
		}
	}

	/** Takes profile as the unlock profile where it is one. */
	private boolean keep(UnlockProfile profile) {
		if (profile != null) {
			mUnlockProfile = profile;
		}
		return profile != null;
	}

	/** The profile read from in, or null where it isn't one (no profile line, a bad number). */
	static UnlockProfile parseProfile(InputStream in) throws IOException {
		UnlockProfile profile = new UnlockProfile();
		ArrayList<Profile> list = new ArrayList<Profile>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				int eq = line.indexOf('=');
				if (line.startsWith("#") || eq < 0) {
					continue;
				}
				String key = line.substring(0, eq).trim();
				String value = line.substring(eq + 1).trim();
				if (key.equals("country_id")) {
					profile.setCountry_id(Integer.parseInt(value));
				} else if (key.equals("operator_id")) {
					profile.setOperator_id(Integer.parseInt(value));
				} else if (key.equals("platform_id")) {
					profile.setPlatform_id(Integer.parseInt(value));
				} else if (key.equals("billing_type")) {
					profile.setBilling_type(value);
				} else if (key.equals("profile")) {
					String[] fields = value.split("\\|");
					if (fields.length != 3) {
						return null;
					}
					list.add(new Profile(fields[0].trim(), fields[1].trim(), fields[2].trim()));
				}
			}
		} catch (NumberFormatException e) {
			return null;
		} finally {
			reader.close();
		}
		if (list.isEmpty()) {
			return null;
		}
		profile.setProfileList(list);
		return profile;
	}

	public UnlockProfile getUnlockProfile() {
		return mUnlockProfile;
	}

	public void printInfo() {
		if (mUnlockProfile == null) {
			GLDebug.d(TAG, "no unlock profile");
			return;
		}
		GLDebug.d(TAG, "country " + mUnlockProfile.getCountry_id() + ", operator " + mUnlockProfile.getOperator_id()
				+ ", platform " + mUnlockProfile.getPlatform_id() + ", billing " + mUnlockProfile.getBilling_type());
		for (Profile profile : mUnlockProfile.getProfileList()) {
			GLDebug.d(TAG, profile.getName() + ": " + profile.getPriceText());
		}
	}

	/** True when the profile offers two ways to unlock. */
	public boolean suportDoubleOption() {
		return mUnlockProfile != null && mUnlockProfile.getProfileList().size() >= 2;
	}

	/** The price of the first way to unlock, for the game's menu. */
	public String getMenuGamePriceFmt() {
		return mUnlockProfile.getProfileList().get(0).getPriceText();
	}

	public String getDoubleOptionString() {
		return optionText(0);
	}

	public String getDoubleOptionString_2() {
		return optionText(1);
	}

	private String optionText(int index) {
		Profile profile = mUnlockProfile.getProfileList().get(index);
		return profile.getName() + ": " + profile.getPriceText();
	}
}
