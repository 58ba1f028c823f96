/*
 * Controls entry to the AssassinsCreed activity with three checks: a storage check, a one-time
 * setup screen, and a check that every listed resource file is under sdkPath with its exact
 * expected byte length. onCreate first turns away devices that fail hasSDCard, then reads a stored
 * first-run marker through saveToDefault. Without the marker, startApp shows a screen whose OK
 * button checks the files, stores the marker and starts the game, while Cancel only closes. With
 * the marker, the files are checked at once, and either the game starts directly or the activity
 * closes with a message. hasPath, validateFiles and isRequiredFile share the mRequiredResources
 * vector, which hasPath clears before each pass.
 */
package com.solsatra.android.GAND.GloftASCR;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;
import java.util.Vector;

public class MainActivity extends Activity {

	/**
	 * Public and static, so it is one value for the whole process. When it is true, onCreate
	 * closes with the storage message whatever hasSDCard reports.
	 */
	public static boolean flag_formoto = false;
	/**
	 * Static, so it is shared by every instance of this activity. It is set only on the first-run
	 * branch of onCreate, from startApp's return value, and the existing logic in onResume clears
	 * it again.
	 */
	public static boolean appStartedInCreate = false;

	/**
	 * Row indexes into ISO3Languages, and the values getLanguage returns. LANG_EN is row 0, the
	 * only row that is actually scanned.
	 */
	public static final int LANG_EN = 0;
	public static final int LANG_JP = 1;
	/**
	 * Number of alternative codes per ISO3Languages row, and so the bound of getLanguage's inner
	 * loop.
	 */
	public static final int LANG_MAX_NAME = 2;

	/**
	 * Number of ISO3Languages rows that getLanguage scans. At 1, only row 0 can match, so LANG_JP
	 * is reached only as the DEFAULT_LANG fallback.
	 */
	public static final int LANG_TOTAL = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before any setContentView, which Android requires for window features.
		// That holds because startApp, the only caller of setContentView here, runs later in this
		// method or from onResume.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Returns 1 only when the first-run marker is already stored. A read that throws also
		// counts as a first run, because saveToDefault leaves its result at 0.
		int playedBefore = saveToDefault(false);
		// Starts with no recorded matches. hasPath clears the vector again anyway before it fills
		// it.
		mRequiredResources.clear();
		// The single bar evaluates both sides, so hasSDCard runs even when flag_formoto is already
		// true. A result of 1 means the storage is missing, unmounted, or not named "sdcard".
		if (flag_formoto | (hasSDCard() == 1)) {
			finish();
			// finish only schedules the activity to close, so this toast is still shown after it.
			Toast.makeText(this, getResources().getString(R.string.cheakSDK),
					Toast.LENGTH_LONG).show();

		} else {
			// First run, or the marker could not be read: show the setup screen and let its OK
			// button do the file check.
			if (playedBefore != 1) {

				// startApp always returns true, so this flag marks that the layout is already
				// built for the onResume that follows.
				appStartedInCreate = startApp();

			} else {
				// A returning user skips the setup screen, but the resource files are checked
				// again on every launch.
				if (!hasPath()) {

					// One or more files are missing or have the wrong size, so the user is told
					// and the activity closes without starting the game.
					Toast.makeText(this,
							getResources().getString(R.string.CHEAKSDKHASPATH),
							Toast.LENGTH_LONG).show();
					finish();
					Toast.makeText(this,
							getResources().getString(R.string.CHEAKSDKHASPATH),
							Toast.LENGTH_LONG).show();
				} else {

					if (playedBefore == 1) {

						// All files are present with their expected sizes, so the game activity
						// starts directly, with no setup screen.
						Intent intent = new Intent(MainActivity.this,
								AssassinsCreed.class);
						startActivity(intent);

						// Finishing takes this activity off the back stack, so pressing Back in
						// the game does not return to this gate.
						finish();

					}
				}

			}
		}
	}

	/**
	 * Builds the setup screen and wires its two buttons. The language found from the device locale
	 * only changes the text size of one view. It is called from onCreate on a first run and from
	 * onResume on later resumes, and each call inflates the layout again and attaches new
	 * listeners.
	 */
	private boolean startApp() {
		// The device's default locale is read on each call, so a language change between resumes
		// is picked up the next time this runs.
		Locale locale = Locale.getDefault();
		String iso3Lang = locale.getISO3Language();
		String iso3Country = locale.getISO3Country();
		// Only the ISO3 language code affects the result. For example, "eng" gives LANG_EN (0),
		// and "jpn" or "fra" fall back to DEFAULT_LANG, LANG_JP (1).
		mCurrentLang = getLanguage(iso3Lang, iso3Country);

		// Replaces whatever view tree was there before, so the findViewById lookups below always
		// point to the newly inflated views.
		setContentView(R.layout.author_edit);
		// Any locale other than the one listed language takes this branch and sets widget34 to a
		// text size of 20, in the platform's default unit for setTextSize.
		if (mCurrentLang == DEFAULT_LANG) {
			TextView text = (TextView) findViewById(R.id.widget34);
			text.setTextSize(20);
		}

		Button btn_ok = (Button) findViewById(R.id.widget30);
		btn_ok.requestFocus(1);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The files are checked at the moment of the click, so files copied into sdkPath
				// while this screen is open still count.
				if (!hasPath()) {
					
					  Toast.makeText(MainActivity.this,getResources().getString(R.string.CHEAKSDKHASPATH),
					  Toast.LENGTH_LONG).show(); finish();
					  Toast.makeText(MainActivity.this,getResources().getString(R.string.CHEAKSDKHASPATH),
					  Toast.LENGTH_LONG).show(); 
				} else {
					// The marker is stored only after the check passes. A click that fails the
					// check therefore leaves the next launch on this setup screen.
					saveToDefault(true);
					Intent intent = new Intent(MainActivity.this,
							AssassinsCreed.class);
					startActivity(intent);

					finish();
				}

			}
		});
		// Cancel closes without storing the marker, so the next launch shows this screen again.
		Button btn_cancel = (Button) findViewById(R.id.widget31);
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The result is fixed. onCreate stores it in appStartedInCreate, and onResume ignores it.
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {

		// appStartedInCreate is set by onCreate's startApp call so that the first onResume after
		// creation does not rebuild the screen a second time. It is consumed once here, and every
		// later resume calls startApp again, re-reading the locale and re-inflating the layout.
		if (appStartedInCreate) {
			appStartedInCreate = false;
		} else {
			// Runs on every resume that did not just follow a first-run onCreate, such as coming
			// back to this screen from another app. It rebuilds the screen before super.onResume
			// is called.
			startApp();
		}

		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// Returns 0 when a usable "sdcard" storage is mounted, 1 otherwise.
	public int hasSDCard() {

		// Read before the name check. It decides the result only when the directory name matches.
		String status = Environment.getExternalStorageState();

		// getName gives only the last path segment. A directory such as "/mnt/sdcard" passes this
		// test, while "/storage/emulated/0" gives "0" and returns 1 straight away.
		if (!Environment.getExternalStorageDirectory().getName().equals(
				"sdcard")) {
			return 1;
		}

		// A read-only mount is accepted as well as a normal one, so this check alone does not
		// confirm that the storage is writable.
		if (Environment.MEDIA_MOUNTED.equals(status)
				|| Environment.MEDIA_MOUNTED_READ_ONLY.equals(status)) {

			return 0;

		} else {
			return 1;
		}

	}

	private boolean isQuit() {

		boolean flagtemp = false;

		try {
			SharedPreferences sp = this.getSharedPreferences("name", MODE_PRIVATE);

		} catch (Exception e) {

		}

		return flagtemp;
	}

	/**
	 * With true it persists the marker and returns 1. With false it returns 1 only if the marker
	 * is already stored. Any exception leaves the result at 0.
	 */
	private int saveToDefault(boolean save) {
		int i = 0;

		boolean isnotFirstplay = false;
		try {
			if (save) {
				// Both branches open the same private preferences file, "name", and use the key
				// "isnotFirstplay", which keeps the reader and the writer in step.
				SharedPreferences sp = this.getSharedPreferences("name", MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				edit.putBoolean("isnotFirstplay", true);
				// commit writes synchronously and returns a success flag. The result is ignored,
				// and i becomes 1 as long as no exception is thrown.
				edit.commit();

				i = 1;
			} else {

				// A missing key reads as false, so a fresh install returns 0 and takes the
				// first-run path.
				isnotFirstplay = this.getSharedPreferences("name", MODE_PRIVATE).getBoolean("isnotFirstplay", false);
				if (isnotFirstplay) {
					
					i = 1;
				}
			}
		} catch (Exception e) {
		}
		
		
		return i;

	}

	/**
	 * Compares only the ISO3 language code, ignoring case. country is not consulted. Any language
	 * not listed in ISO3Languages falls back to DEFAULT_LANG.
	 */
	public int getLanguage(String lang, String country) {
		// Scans row by row, then each alternative code within a row. With LANG_TOTAL 1 and
		// LANG_MAX_NAME 2, that is at most two comparisons.
		for (int i = 0; i < LANG_TOTAL; i++) {
			for (int j = 0; j < LANG_MAX_NAME; j++) {
				// Because case is ignored, "ENG" and "eng" both match row 0.
				if (lang.compareToIgnoreCase(ISO3Languages[i][j]) == 0) {
					// The row index is the language constant, so a match in row 0 returns LANG_EN.
					return i;
				}
			}
		}
		return DEFAULT_LANG;
	}

	/**
	 * Static, so the language picked by the latest startApp call is visible to any instance. It is
	 * overwritten each time startApp runs.
	 */
	public static int mCurrentLang;

	/**
	 * Returned when no row matches. It is also the value that startApp tests to decide whether to
	 * enlarge widget34.
	 */
	public static final int DEFAULT_LANG = LANG_JP;

	/**
	 * One row per language constant, in row order, with LANG_MAX_NAME columns each. getLanguage
	 * reads only the first LANG_TOTAL rows.
	 */
	public static final String[][] ISO3Languages = {

	{ "eng", "" }, }

	;
	/**
	 * An absolute folder that ends in a slash, so isRequiredFile can simply add a file name to it.
	 * For example, "data.bar" becomes "/sdcard/solsatra/games/assassinscreed/data.bar".
	 */
	String sdkPath = "/sdcard/solsatra/games/assassinscreed/";

	protected boolean hasPath() {
		// validateFiles only appends indexes. Clearing first means the size test counts this pass
		// alone, since onCreate and each OK click can call this again. Otherwise earlier matches
		// would push the count past the number of names and make the equality fail.
		mRequiredResources.clear();
		// True exactly when validateFiles reports that every name matched.
		return validateFiles() != 0;
	}

	// Returns 1 only if every resource file exists with its expected size.
	private int validateFiles() {
		// The loop bound comes from the names array. mResourcesFilesSize is indexed with the same
		// i, so it must have an entry at every index of mResourcesFiles.
		int len = mResourcesFiles.length;

		File destFolder = new File(sdkPath);
		// Creates the folder and any missing parents when it is absent, and ignores the result.
		// Files are not created, so the first check against a new folder still fails.
		destFolder.mkdirs();

		for (int i = 0; i < len; i++) {
			// Every entry is checked, even after one fails, and the index of each match is
			// recorded in mRequiredResources.
			if (isRequiredFile(mResourcesFiles[i], mResourcesFilesSize[i])) {
				mRequiredResources.add(i);
			}
		}

		// Compares the number of recorded matches with the number of names. For example, if 3 of
		// the names pass, then 3 is not equal to the full length, and the result is 0.
		return (mRequiredResources.size() == mResourcesFiles.length) ? 1 : 0;
	}

	/**
	 * Pairs a name with its expected length from the same index of the two arrays. For example,
	 * index 0 checks "data.bar" against 2796 bytes.
	 */
	private boolean isRequiredFile(String fileName, long size) {

		String path = sdkPath + fileName;

		File file = new File(path);

		// The exists test comes first, and the length must match exactly. A 2797-byte data.bar
		// fails, and an entry of 0 passes only for an existing empty file.
		if (file.exists() && (file.length() == size))
			return true;

		return false;
	}

	/**
	 * Holds the indexes of files that passed the latest check, as boxed Integers. Only its size is
	 * read here, and hasPath resets it before each check.
	 */
	Vector<Integer> mRequiredResources = new Vector<Integer>();
	/**
	 * File names relative to sdkPath, in a fixed order. Each position pairs with the same position
	 * in mResourcesFilesSize, so reordering one array without the other makes the size checks
	 * fail.
	 */
	String mResourcesFiles[] = { "data.bar", "interrogation_configs.bar",
			"JP.bar", "level01.bar", "level02.bar", "level03.bar",
			"level04.bar", "level05.bar", "level06.bar", "level07.bar",
			"level08.bar", "level09.bar", "level10.bar", "level11.bar",
			"level12.bar", "level13.bar", "level14.bar", "objectslib.bar",
			"particles.bar", "raw_0000.g", "raw_0001.g", "raw_0002.g",
			"raw_0003.g", "raw_0004.g", "raw_0005.g", "raw_0006.g",
			"raw_0007.g", "raw_0008.g", "raw_0009.g", "raw_0010.g",
			"raw_0011.g", "raw_0012.g", "raw_0013.g", "raw_0014.g",
			"raw_0015.g", "raw_0016.g", "raw_0017.g", "raw_0018.g",
			"raw_0019.g", "raw_0020.g", "raw_0021.g", "raw_0022.g",
			"raw_0023.g", "raw_0024.g", "raw_0025.g", "raw_0026.g",
			"raw_0027.g", "raw_0028.g", "raw_0029.g", "raw_0030.g",
			"raw_0031.g", "raw_0032.g", "raw_0033.g", "raw_0034.g",
			"raw_0035.g", "raw_0036.g", "raw_0037.g", "raw_0038.g",
			"raw_0039.g", "raw_0040.g", "raw_0041.g", "raw_0042.g",
			"raw_0043.g", "raw_0044.g", "raw_0045.g", "raw_0046.g",
			"raw_0047.g", "raw_0048.g", "raw_0049.g", "raw_0050.g",
			"raw_0051.g", "raw_0052.g", "raw_0053.g", "raw_0054.g",
			"raw_0055.g", "raw_0056.g", "raw_0057.g", "raw_0058.g",
			"raw_0059.g", "raw_0060.g", "raw_0061.g", "raw_0062.g",
			"raw_0063.g", "raw_0064.g", "raw_0065.g", "raw_0066.g",
			"raw_0067.g", "raw_0068.g", "raw_0069.g", "raw_0070.g",
			"raw_0071.g", "raw_0072.g", "raw_0073.g", "raw_0074.g",
			"raw_0076.g", "raw_0077.g", "raw_0078.g", "raw_0079.g",
			"raw_0080.g", "raw_0081.g", "raw_0082.g", "raw_0083.g",
			"raw_0084.g", "raw_0085.g", "raw_0086.g", "raw_0087.g",
			"raw_0088.g", "raw_0089.g", "raw_0090.g", "raw_0091.g",
			"raw_0092.g", "raw_0093.g", "raw_0094.g", "raw_0095.g",
			"raw_0096.g", "raw_0097.g", "raw_0098.g", "raw_0099.g",
			"raw_0100.g", "raw_0101.g", "raw_0102.g", "raw_0103.g",
			"raw_0104.g", "raw_0105.g", "raw_0106.g", "raw_0107.g",
			"raw_0108.g", "raw_0109.g", "raw_0110.g", "raw_0111.g",
			"raw_0112.g", "raw_0113.g", "raw_0114.g", "raw_0115.g",
			"raw_0116.g", "raw_0117.g", "raw_0118.g", "raw_0119.g",
			"raw_0120.g", "raw_0121.g", "raw_0122.g", "raw_0123.g",
			"raw_0124.g", "raw_0125.g", "raw_0126.g", "raw_0127.g",
			"raw_0128.g", "raw_0129.g", "raw_0130.g", "raw_0131.g",
			"raw_0132.g", "raw_0133.g", "raw_0134.g", "raw_0135.g",
			"raw_0136.g", "raw_0137.g", "raw_0138.g", "raw_0139.g",
			"raw_0140.g", "raw_0141.g", "raw_0142.g", "raw_0143.g",
			"raw_0144.g", "raw_0145.g", "raw_0146.g", "raw_0147.g",
			"raw_0148.g", "raw_0149.g", "raw_0150.g", "raw_0151.g",
			"raw_0152.g", "raw_0153.g", "raw_0154.g", "raw_0155.g",
			"raw_0156.g", "raw_0157.g", "raw_0158.g", "raw_0159.g",
			"raw_0160.g", "raw_0161.g", "raw_0162.g", "raw_0163.g",
			"raw_0164.g", "raw_0165.g", "raw_0166.g", "raw_0167.g",
			"raw_0168.g", "raw_0169.g", "raw_0170.g", "raw_0171.g",
			"raw_0172.g", "raw_0173.g", "raw_0174.g", "raw_0175.g",
			"raw_0176.g", "raw_0177.g", "raw_0178.g", "raw_0179.g",
			"raw_0180.g", "raw_0181.g", "raw_0182.g", "raw_0183.g",
			"raw_0184.g", "raw_0185.g", "raw_0186.g", "raw_0187.g",
			"raw_0188.g", "raw_0189.g", "raw_0190.g", "raw_0191.g",
			"raw_0192.g", "raw_0193.g", "raw_0194.g", "raw_0195.g",
			"raw_0196.g", "raw_0197.g", "raw_0198.g", "raw_0199.g",
			"raw_0200.g", "raw_0201.g", "raw_0202.g", "raw_0203.g",
			"raw_0204.g", "raw_0205.g", "raw_0206.g", "raw_0207.g",
			"raw_0208.g", "raw_0209.g", "raw_0210.g", "raw_0211.g",
			"raw_0212.g", "raw_0213.g", "raw_0214.g", "raw_0215.g",
			"raw_0216.g", "raw_0217.g", "raw_0218.g", "raw_0219.g",
			"raw_0220.g", "raw_0221.g", "raw_0222.g", "raw_0223.g",
			"raw_0224.g", "raw_0225.g", "raw_0226.g", "raw_0227.g",
			"raw_0228.g", "raw_0229.g", "raw_0230.g", "raw_0231.g",
			"raw_0232.g", "raw_0233.g", "raw_0234.g", "raw_0235.g",
			"raw_0236.g", "raw_0237.g", "raw_0238.g", "raw_0239.g",
			"raw_0240.g", "raw_0241.g", "raw_0242.g", "raw_0243.g",
			"raw_0244.g", "raw_0245.g", "raw_0246.g", "raw_0247.g",
			"raw_0248.g", "raw_0249.g", "raw_0250.g", "raw_0251.g",
			"raw_0252.g", "raw_0253.g", "raw_0254.g", "raw_0255.g",
			"raw_0256.g", "raw_0257.g", "raw_0258.g", "raw_0259.g",
			"raw_0260.g", "raw_0261.g", "raw_0262.g", "raw_0263.g",
			"raw_0264.g", "raw_0265.g", "raw_0266.g", "raw_0267.g",
			"raw_0268.g", "raw_0269.g", "raw_0270.g", "raw_0271.g",
			"raw_0272.g", "raw_0273.g", "raw_0274.g", "raw_0275.g",
			"raw_0276.g", "raw_0277.g", "raw_0278.g", "raw_0279.g",
			"raw_0280.g", "raw_0281.g", "raw_0282.g", "raw_0283.g",
			"raw_0284.g", "raw_0285.g", "raw_0286.g", "raw_0287.g",
			"raw_0288.g", "raw_0289.g", "raw_0290.g", "raw_0291.g",
			"raw_0292.g", "raw_0293.g", "raw_0294.g", "raw_0295.g",
			"raw_0296.g", "raw_0297.g", "raw_0298.g", "raw_0299.g",
			"raw_0300.g", "raw_0301.g", "raw_0302.g", "raw_0303.g",
			"raw_0304.g", "raw_0305.g", "raw_0306.g", "raw_0307.g",
			"raw_0308.g", "raw_0309.g", "raw_0310.g", "raw_0311.g",
			"raw_0312.g", "raw_0313.g", "raw_0314.g", "raw_0315.g",
			"raw_0316.g", "raw_0317.g", "raw_0318.g", "raw_0319.g",
			"raw_0320.g", "raw_0321.g", "raw_0322.g", "raw_0323.g",
			"raw_0324.g", "raw_0325.g", "raw_0326.g", "raw_0327.g",
			"raw_0328.g", "raw_0329.g", "raw_0330.g", "raw_0331.g",
			"raw_0332.g", "raw_0333.g", "raw_0334.g", "raw_0335.g",
			"raw_0336.g", "raw_0337.g", "raw_0338.g", "raw_0339.g",
			"raw_0340.g", "raw_0341.g", "raw_0342.g", "raw_0343.g",
			"raw_0344.g", "raw_0345.g", "raw_0346.g", "raw_0347.g",
			"raw_0348.g", "raw_0349.g", "raw_0350.g", "raw_0351.g",
			"raw_0352.g", "raw_0353.g", "raw_0354.g", "raw_0355.g",
			"raw_0356.g", "raw_0357.g", "raw_0358.g", "raw_0359.g",
			"raw_0360.g", "raw_0361.g", "raw_0362.g", "raw_0363.g",
			"raw_0364.g", "raw_0365.g", "raw_0366.g", "raw_0367.g",
			"raw_0368.g", "raw_0369.g", "raw_0370.g", "raw_0371.g",
			"raw_0372.g", "raw_0373.g", "raw_0374.g", "raw_0375.g",
			"raw_0376.g", "raw_0377.g", "raw_0378.g", "raw_0379.g",
			"raw_0380.g", "raw_0381.g", "raw_0382.g", "raw_0383.g",
			"raw_0384.g", "raw_0385.g", "raw_0386.g", "raw_0387.g",
			"raw_0388.g", "raw_0389.g", "raw_0390.g", "raw_0391.g",
			"raw_0392.g", "raw_0393.g", "raw_0394.g", "raw_0395.g",
			"raw_0396.g", "raw_0397.g", "raw_0398.g", "raw_0399.g",
			"raw_0400.g", "raw_0401.g", "raw_0402.g", "raw_0403.g",
			"raw_0404.g", "raw_0405.g", "raw_0406.g", "raw_0407.g",
			"raw_0408.g", "raw_0409.g", "raw_0410.g", "raw_0411.g",
			"raw_0412.g", "raw_0413.g", "raw_0414.g", "raw_0415.g",
			"raw_0416.g", "raw_0417.g", "raw_0418.g", "raw_0419.g",
			"raw_0420.g", "raw_0421.g", "raw_0422.g", "raw_0423.g",
			"raw_0424.g", "raw_0425.g", "raw_0426.g", "raw_0427.g",
			"raw_0428.g", "raw_0429.g", "raw_0430.g", "raw_0431.g",
			"raw_0432.g", "raw_0433.g", "raw_0434.g", "raw_0435.g",
			"raw_0436.g", "raw_0437.g", "raw_0438.g", "raw_0439.g",
			"raw_0440.g", "raw_0441.g", "raw_0442.g", "raw_0443.g",
			"raw_0444.g", "raw_0445.g", "raw_0446.g", "raw_0447.g",
			"raw_0448.g", "raw_0449.g", "raw_0450.g", "raw_0451.g",
			"raw_0452.g", "raw_0453.g", "raw_0454.g", "raw_0455.g",
			"raw_0456.g", "raw_0457.g", "raw_0458.g", "raw_0459.g",
			"raw_0460.g", "raw_0461.g", "raw_0462.g", "raw_0463.g",
			"raw_0464.g", "raw_0465.g", "raw_0466.g", "raw_0467.g",
			"raw_0468.g", "raw_0469.g", "raw_0470.g", "raw_0471.g",
			"raw_0472.g", "raw_0473.g", "raw_0474.g", "raw_0475.g",
			"raw_0476.g", "raw_0477.g", "raw_0478.g", "raw_0479.g",
			"raw_0480.g", "raw_0481.g", "raw_0482.g", "raw_0483.g",
			"raw_0484.g", "raw_0485.g", "raw_0486.g", "raw_0487.g",
			"raw_0488.g", "raw_0489.g", "raw_0490.g", "raw_0491.g",
			"raw_0492.g", "raw_0493.g", "raw_0494.g", "raw_0495.g",
			"raw_0496.g", "raw_0497.g", "raw_0498.g", "raw_0499...).g",
			"raw_0500...).g", "raw_0501.g", "raw_0502.g", "raw_0503.g",
			"raw_0504.g", "raw_0505.g", "raw_0506.g", "raw_0507.g",
			"raw_0508.g", "raw_0509.g", "raw_0510.g", "raw_0511.g",
			"raw_0512.g", "raw_0513.g", "raw_0514.g", "raw_0515.g",
			"raw_0516.g", "raw_0517.g", "raw_0518.g", "raw_0519.g",
			"raw_0520.g", "raw_0521.g", "raw_0522.g", "raw_0523.g",
			"raw_0524.g", "raw_0525.g", "raw_0526.g", "raw_0527.g",
			"raw_0528.g", "raw_0529.g", "raw_0530.g", "raw_0531.g",
			"raw_0532.g", "raw_0533.g", "raw_0534.g", "raw_0535.g",
			"raw_0536.g", "raw_0537.g", "raw_0538.g", "raw_0539.g",
			"raw_0540.g", "raw_0541.g", "raw_0542.g", "raw_0543.g",
			"raw_0544.g", "raw_0545.g", "raw_0546.g", "raw_0547.g",
			"raw_0548.g", "raw_0549.g", "raw_0550.g", "raw_0551.g",
			"raw_0552.g", "raw_0553.g", "raw_0554.g", "raw_0555.g",
			"raw_0556.g", "raw_0557.g", "raw_0558.g", "raw_0559.g",
			"raw_0560.g", "raw_0561.g", "raw_0562.g", "raw_0563.g",
			"raw_0564.g", "raw_0565.g", "raw_0566.g", "raw_0567.g",
			"raw_0568.g", "raw_0569.g", "raw_0570.g", "raw_0571.g",
			"raw_0572.g", "raw_0573.g", "raw_0574.g", "raw_0575.g",
			"raw_0576.g", "raw_0577.g", "raw_0578.g", "raw_0579.g",
			"raw_0580.g", "raw_0581.g", "raw_0582.g", "raw_0583.g",
			"raw_0584.g", "raw_0585.g", "raw_0586.g", "raw_0587.g",
			"raw_0588.g", "raw_0589.g", "raw_0590.g", "raw_0591.g",
			"raw_0592.g", "raw_0593.g", "raw_0594.g", "raw_0595.g",
			"raw_0596.g", "raw_0597.g", "raw_0598.g", "raw_0599.g",
			"raw_0600.g", "raw_0601.g", "raw_0602.g", "raw_0603.g",
			"raw_0604.g", "raw_0605.g", "raw_0606.g", "raw_0607.g",
			"raw_0608.g", "raw_0609.g", "raw_0610.g", "raw_0611.g",
			"raw_0612.g", "raw_0613.g", "raw_0614.g", "raw_0615.g",
			"raw_0616.g", "raw_0617.g", "raw_0618.g", "raw_0619.g",
			"raw_0620.g", "raw_0621.g", "raw_0622.g", "raw_0623.g",
			"raw_0624.g", "raw_0625.g", "raw_0626...).g", "raw_0627...).g",
			"raw_0628.g", "raw_0629.g", "raw_0630.g", "raw_0631.g",
			"raw_0632.g", "raw_0633.g", "raw_0634.g", "raw_0635.g",
			"raw_0636.g", "raw_0637.g", "raw_0638.g", "raw_0639.g",
			"raw_0640.g", "raw_0641.g", "raw_0642.g", "raw_0643.g",
			"raw_0644.g", "raw_0645.g", "raw_0646.g", "raw_0647.g",
			"raw_0648.g", "raw_0649.g", "raw_0650.g", "raw_0651.g",
			"raw_0652.g", "raw_0653.g", "raw_0654.g", "raw_0655.g",
			"raw_0656.g", "raw_0657.g", "raw_0658.g", "raw_0659.g",
			"raw_0660.g", "raw_0661.g", "raw_0662.g", "raw_0663.g",
			"raw_0664.g", "raw_0665.g", "raw_0666.g", "raw_0667.g",
			"raw_0668.g", "raw_0669.g", "raw_0670.g", "raw_0671.g",
			"raw_0672.g", "raw_0673.g", "raw_0674.g", "raw_0675.g",
			"raw_0676.g", "raw_0677.g", "raw_0678.g", "raw_0679.g",
			"raw_0680.g", "raw_0681.g", "raw_0682.g", "raw_0683.g",
			"raw_0684.g", "raw_0685.g", "raw_0686.g", "raw_0687.g",
			"raw_0688.g", "raw_0689.g", "raw_0690.g", "raw_0691.g",
			"raw_0692.g", "raw_0693.g", "raw_0694.g", "raw_0695.g",
			"raw_0696.g", "raw_0697.g", "raw_0698.g", "raw_0699.g",
			"raw_0700.g", "raw_0701.g", "raw_0702.g", "raw_0703.g",
			"raw_0704.g", "raw_0705.g", "raw_0706.g", "raw_0707.g",
			"raw_0708.g", "raw_0709.g", "raw_0710.g", "raw_0711.g",
			"raw_0712.g", "raw_0713.g", "raw_0714.g", "raw_0715.g",
			"raw_0716...).g", "raw_0717...).g", "raw_0718...).g",
			"raw_0719.g", "raw_0720.g", "raw_0721...).g", "raw_0722.g",
			"raw_0723.g", "raw_0724.g", "raw_0725.g", "raw_0726.g",
			"raw_0727.g", "raw_0728.g", "raw_0729.g", "raw_0730.g",
			"raw_0731.g", "raw_0732.g", "raw_0733.g", "raw_0734.g",
			"raw_0735.g", "raw_0736.g", "raw_0737.g", "raw_0738.g",
			"raw_0739.g", "raw_0740.g", "raw_0741.g", "raw_0742.g",
			"raw_0743.g", "raw_0744.g", "raw_0745.g", "raw_0746.g",
			"raw_0747.g", "raw_0748.g", "raw_0749.g", "raw_0750.g",
			"raw_0751.g", "raw_0752.g", "raw_0753.g", "raw_0754.g",
			"raw_0755.g", "raw_0756.g", "raw_0757.g", "raw_0758.g",
			"raw_0759.g", "raw_0760.g", "raw_0761.g", "raw_0762.g",
			"raw_0763.g", "raw_0764.g", "raw_0765.g", "raw_0766.g",
			"raw_0767.g", "raw_0768.g", "raw_0769.g", "raw_0770.g",
			"raw_0771.g", "raw_0772.g", "raw_0773.g", "raw_0774.g",
			"raw_0775.g", "raw_0776.g", "raw_0777.g", "raw_0778.g",
			"raw_0779.g", "raw_0780.g", "raw_0781.g", "raw_0782.g",
			"raw_0783.g", "raw_0784.g", "raw_0785.g", "raw_0786.g",
			"raw_0787.g", "raw_0788.g", "raw_0789.g", "raw_0790.g",
			"raw_0791.g", "raw_0792.g", "raw_0793.g", "raw_0794.g",
			"raw_0795.g", "raw_0796.g", "raw_0797.g", "raw_0798.g",
			"raw_0799.g", "raw_0800.g", "raw_0801.g", "raw_0802.g",
			"raw_0803.g", "raw_0804.g", "raw_0805.g", "raw_0806.g",
			"raw_0807.g", "raw_0808.g", "raw_0809.g", "raw_0810.g",
			"raw_0811.g", "raw_0812.g", "raw_0813.g", "raw_0814.g",
			"raw_0815.g", "raw_0816.g", "raw_0817.g", "raw_0818.g",
			"raw_0819.g", "raw_0820.g", "raw_0821.g", "raw_0822.g",
			"raw_0823.g", "raw_0824.g", "raw_0825.g", "raw_0826.g",
			"raw_0827.g", "raw_0828.g", "raw_0829.g", "raw_0830.g",
			"raw_0831.g", "raw_0832.g", "raw_0833.g", "raw_0834.g",
			"raw_0835.g", "raw_0836.g", "raw_0837.g", "raw_0838.g",
			"raw_0839.g", "raw_0840.g", "raw_0841.g", "raw_0842.g",
			"raw_0843.g", "raw_0844.g", "raw_0845.g", "raw_0846.g",
			"raw_0847.g", "raw_0848.g", "raw_0849.g", "raw_0850.g",
			"raw_0851.g", "raw_0852.g", "raw_0853.g", "raw_0854.g",
			"raw_0855.g", "raw_0856.g", "raw_0857.g", "raw_0858.g",
			"raw_0859.g", "raw_0860.g", "raw_0861.g", "raw_0862.g",
			"raw_0863.g", "raw_0864...).g", "raw_0865...).g", "raw_0866.g",
			"raw_0867.g", "raw_0868.g", "raw_0869.g", "raw_0870.g",
			"raw_0871.g", "raw_0872.g", "raw_0873.g", "raw_0874.g",
			"raw_0875.g", "raw_0876.g", "raw_0877.g", "raw_0878.g",
			"raw_0879.g", "raw_0880.g", "raw_0881.g", "raw_0882.g",
			"raw_0883.g", "raw_0884.g", "raw_0885.g", "raw_0886.g",
			"raw_0887.g", "raw_0888.g", "raw_0889.g", "raw_0890.g",
			"raw_0891.g", "raw_0892.g", "raw_0893.g", "raw_0894.g",
			"raw_0895.g", "raw_0896.g", "raw_0897.g", "raw_0898.g",
			"raw_0899.g", "raw_0900.g", "raw_0901.g", "raw_0902.g",
			"raw_0903...).g", "raw_0904.g", "raw_0905.g", "raw_0906.g",
			"raw_0907.g", "raw_0908.g", "raw_0909.g", "raw_0910.g",
			"raw_0911.g", "raw_0912.g", "raw_0913.g", "raw_0914.g",
			"raw_0915.g", "raw_0916.g", "raw_0917.g", "raw_0918.g",
			"raw_0919.g", "raw_0920.g", "raw_0921.g", "raw_0922.g",
			"raw_0923.g", "raw_0924.g", "raw_0925.g", "raw_0926.g",
			"raw_0927.g", "raw_0928.g", "raw_0929.g", "raw_0930.g",
			"raw_0931.g", "raw_0932.g", "raw_0933.g", "raw_0934.g",
			"raw_0935.g", "raw_0936.g", "raw_0937.g", "raw_0938.g",
			"raw_0939.g", "raw_0940.g", "raw_0941.g", "raw_0942.g",
			"raw_0943.g", "raw_0944.g", "raw_0945.g", "raw_0946.g",
			"raw_0947.g", "raw_0948.g", "raw_0949.g", "raw_0950.g",
			"raw_0951.g", "raw_0952.g", "raw_0953.g", "raw_0954.g",
			"raw_0955.g", "raw_0956.g", "raw_0957.g", "raw_0958.g",
			"raw_0959.g", "raw_0960.g", "raw_0961.g", "raw_0962.g",
			"raw_0963.g", "raw_0964.g", "raw_0965.g", "raw_0966.g",
			"raw_0967.g", "raw_0968.g", "raw_0969.g", "raw_0970.g",
			"raw_0971.g", "raw_0972.g", "raw_0973.g", "raw_0974.g",
			"raw_0975.g", "raw_0976.g", "raw_0977.g", "raw_0978.g",
			"raw_0979.g", "raw_0980.g", "raw_0981.g", "raw_0982.g",
			"raw_0983.g", "raw_0984.g", "raw_0985.g", "raw_0986.g",
			"raw_0987.g", "raw_0988.g", "raw_0989.g", "raw_0990.g",
			"raw_0991.g", "raw_0992.g", "raw_0993.g", "raw_0994.g",
			"raw_0995.g", "raw_0996.g", "raw_0997.g", "raw_0998.g",
			"raw_0999.g", "raw_1000.g", "raw_1001.g", "raw_1002.g",
			"raw_1003.g", "raw_1004.g", "raw_1005.g", "raw_1006.g",
			"raw_1007.g", "raw_1008.g", "raw_1009...).g", "raw_1010.g",
			"raw_1011.g", "raw_1012.g", "raw_1013.g", "raw_1014.g",
			"raw_1015.g", "raw_1016.g", "raw_1017.g", "raw_1018.g",
			"raw_1019.g", "raw_1020.g", "raw_1021.g", "raw_1022.g",
			"raw_1023.g", "raw_1024.g", "raw_1025.g", "raw_1026.g",
			"raw_1027.g", "raw_1028.g", "raw_1029.g", "raw_1030.g",
			"raw_1031.g", "raw_1032...).g", "raw_1033.g", "raw_1034.g",
			"raw_1035.g", "raw_1036.g", "raw_1037.g", "raw_1038.g",
			"raw_1039.g", "raw_1040.g", "raw_1041.g", "raw_1042.g",
			"raw_1043.g", "raw_1044.g", "raw_1045.g", "raw_1046.g",
			"raw_1047.g", "raw_1048.g", "raw_1049.g", "raw_1050.g",
			"raw_1051.g", "raw_1052.g", "raw_1053.g", "raw_1054.g",
			"raw_1055.g", "raw_1056.g", "raw_1057.g", "raw_1058.g",
			"raw_1059.g", "raw_1060.g", "raw_1061.g", "raw_1062.g",
			"raw_1063.g", "raw_1064.g", "raw_1065.g", "raw_1066.g",
			"raw_1067.g", "raw_1068.g", "raw_1069.g", "raw_1070.g",
			"raw_1071.g", "raw_1072.g", "raw_1073.g", "raw_1074.g",
			"raw_1075.g", "raw_1076.g", "raw_1077.g", "raw_1078.g",
			"raw_1079.g", "raw_1080.g", "raw_1081.g", "raw_1082.g",
			"raw_1083.g", "raw_1084.g", "raw_1085.g", "raw_1086.g",
			"raw_1087.g", "raw_1088.g", "raw_1089.g", "raw_1090.g",
			"raw_1091.g", "raw_1092.g", "raw_1093.g", "raw_1094.g",
			"raw_1095.g", "raw_1096.g", "raw_1097.g", "raw_1098.g",
			"raw_1099.g", "raw_1100.g", "raw_1101.g", "raw_1102.g",
			"raw_1103.g", "raw_1104.g", "raw_1105.g", "raw_1106.g",
			"raw_1107.g", "raw_1108.g", "raw_1109.g", "raw_1110.g",
			"raw_1111.g", "raw_1112.g", "raw_1113.g", "raw_1114.g",
			"raw_1115.g", "raw_1116.g", "raw_1117.g", "raw_1118.g",
			"raw_1119.g", "raw_1120.g", "raw_1121.g", "raw_1122.g",
			"raw_1123.g", "raw_1124.g", "raw_1125.g", "raw_1126.g",
			"raw_1127.g", "raw_1128.g", "raw_1129.g", "raw_1130.g",
			"raw_1131.g", "raw_1132.g", "raw_1133.g", "raw_1134.g",
			"raw_1135.g", "raw_1136.g", "raw_1137.g", "raw_1138.g",
			"raw_1139.g", "raw_1140.g", "raw_1141.g", "raw_1142.g",
			"raw_1143.g", "raw_1144.g", "raw_1145.g", "raw_1146.g",
			"raw_1147.g", "raw_1148.g", "raw_1149.g", "raw_1150.g",
			"raw_1151.g", "raw_1152.g", "raw_1153.g", "raw_1154.g",
			"raw_1155.g", "raw_1156.g", "raw_1157.g", "raw_1158.g",
			"raw_1159.g", "raw_1160.g", "raw_1161.g", "raw_1162.g",
			"raw_1163.g", "raw_1164.g", "raw_1165.g", "raw_1166.g",
			"raw_1167.g", "raw_1168.g", "raw_1169.g", "raw_1170.g",
			"raw_1171.g", "raw_1172.g", "raw_1173.g", "raw_1174.g",
			"raw_1175.g", "raw_1176.g", "raw_1177.g", "raw_1178.g",
			"raw_1179.g", "raw_1180.g", "raw_1181.g", "raw_1182.g",
			"raw_1183.g", "raw_1184.g", "raw_1185.g", "raw_1186.g",
			"raw_1187.g", "raw_1188.g", "raw_1189.g", "raw_1190.g",
			"raw_1191.g", "raw_1192.g", "raw_1193.g", "raw_1194.g",
			"raw_1195.g", "raw_1196.g", "raw_1197.g", "raw_1198.g",
			"raw_1199.g", "raw_1200.g", "raw_1201.g", "raw_1202.g",
			"raw_1203.g", "raw_1204.g", "raw_1205.g", "sprites.bar",
			"textureslib.bar", "UK.bar", };

	/**
	 * Expected exact byte lengths, one for each name at the same index in mResourcesFiles. They
	 * are held as int and widened to long when passed to isRequiredFile, so each value must fit in
	 * an int, which the largest entry here, 42671616, does.
	 */
	int mResourcesFilesSize[] = { 2796, 496, 51792, 80033, 104072, 117703,
			127661, 117347, 147586, 83077, 213597, 226482, 81483, 67164,
			83752, 34720, 8231, 12410844, 3606, 439003, 360502, 340849,
			457417, 339760, 413258, 159534, 89955, 74795, 58731, 57091, 32793,
			32005, 104700, 61706, 554595, 8661, 19745, 6851, 9927, 14835, 8289,
			28889, 717561, 12990, 13098, 13004, 99935, 106489, 97218, 110399,
			11777, 9553, 8763, 8718, 16884, 5861, 137902, 29782, 29402, 32584,
			28561, 67775, 200620, 229866, 122518, 59147, 228735, 175315, 9022,
			8974, 5618, 9438, 11485, 7909, 9443, 12368, 6600, 37408, 54701, 0,
			0, 0, 31149, 28336, 74829, 107372, 92239, 102019, 96030, 5309, 6674,
			5359, 6232, 7103, 5407, 5385, 5131, 5236, 16416, 4854, 9300, 7672,
			9218, 4447, 4443, 4702, 4359, 4549, 6044, 6812, 5202, 6815, 14919,
			7813, 8424, 9786, 9932, 5603, 5378, 6765, 6482, 7601, 9307, 4975,
			4857, 4723, 4991, 5245, 5125, 13609, 5744, 4416, 7087, 6886, 7405,
			6525, 4898, 4944, 5883, 6673, 15449, 7523, 10657, 11435, 14491,
			5316, 5590, 5120, 4708, 4971, 4705, 7131, 7334, 7201, 5723, 5107,
			5087, 10854, 5746, 5801, 12506, 6158, 5487, 4635, 5039, 5381, 6974,
			6383, 7089, 7895, 7698, 6377, 15919, 22049, 6744, 8708, 8188, 8335,
			8027, 18947, 5608, 4782, 6870, 4952, 5383, 6238, 6105, 6192, 7603,
			6903, 6959, 6611, 6648, 8627, 30944, 28417, 25867, 0, 0, 0, 0,
			12781, 26604, 18440, 28335, 18545, 20601, 8368, 16918, 14572, 14173,
			0, 19650, 24246, 11569, 0, 24634, 21326, 22360, 22347, 28044, 0, 0,
			0, 29284, 31506, 19391, 15336, 18140, 21763, 26363, 27145, 9666,
			22068, 18993, 11618, 37235, 9294, 39111, 48279, 23471, 24470, 38837,
			26856, 33758, 27203, 8954, 24738, 16741, 19542, 28018, 22455, 40525,
			29164, 13767, 31853, 26716, 36486, 32652, 28920, 19143, 32469,
			31120, 35806, 43729, 30873, 44729, 46024, 37130, 16831, 43306,
			30650, 37323, 0, 0, 0, 0, 12348, 14084, 15867, 0, 16579, 34265,
			31888, 23640, 29570, 8230, 18422, 20304, 15489, 24592, 18387, 17289,
			23400, 0, 31106, 23266, 24143, 13790, 14100, 13506, 36545, 37387,
			8016, 31332, 21796, 20870, 9469, 29789, 12978, 16758, 0, 0, 23063,
			0, 16029, 14914, 31969, 30033, 30228, 33444, 14802, 13861, 18783,
			16687, 32115, 31011, 28890, 19189, 17348, 30617, 28098, 16058, 7431,
			18598, 13683, 21260, 33124, 16612, 34497, 17044, 0, 0, 18463, 15412,
			19738, 31688, 20788, 15870, 17400, 16432, 12441, 9746, 21389, 12401,
			18594, 20762, 28916, 24255, 34460, 12310, 10652, 8194, 23711, 18203,
			13142, 25598, 20338, 21663, 23291, 36104, 12296, 7535, 32304, 26319,
			12781, 28089, 8878, 19068, 15948, 23450, 13373, 31893, 19162, 30217,
			47679, 27031, 0, 28798, 0, 8796, 21246, 8611, 10991, 29568, 29103,
			20344, 29107, 17049, 19285, 23743, 18052, 24582, 14584, 14081,
			12807, 17285, 0, 0, 0, 27938, 10699, 13441, 25775, 9586, 25070,
			22445, 10737, 12284, 39127, 30001, 22303, 25278, 25389, 12929,
			24729, 32998, 38962, 28608, 21826, 27595, 25436, 25964, 10197,
			31848, 22886, 28868, 34237, 34174, 10721, 38701, 28992, 29328, 11303,
			35335, 41497, 35885, 17978, 9382, 24743, 20203, 17879, 26034, 25541,
			25089, 18437, 28082, 18049, 39063, 28971, 20079, 23073, 20570, 17410,
			20773, 0, 17844, 31363, 16177, 24804, 24736, 31588, 21997, 32455,
			21577, 26202, 20012, 16437, 25861, 14545, 15265, 13499, 14517, 9528,
			27609, 22038, 13805, 17493, 21361, 17486, 0, 16376, 13489, 17524,
			33170, 17484, 8478, 28997, 24685, 15406, 25584, 23281, 19616, 12017,
			22260, 27354, 16951, 0, 0, 0, 0, 25147, 24671, 17841, 21574, 13852,
			0, 22922, 24407, 15722, 19487, 21035, 27024, 20409, 10315, 14978,
			10745, 0, 0, 17225, 19890, 12609, 26499, 22533, 22653, 16345, 16041,
			12677, 12693, 17622, 0, 18751, 19559, 6420, 15931, 24809, 17374,
			18601, 15927, 25292, 14613, 10802, 13756, 23151, 33701, 29927, 35504,
			25102, 28903, 28539, 18335, 26593, 15250, 36383, 10881, 29352, 29767,
			8426, 12683, 29804, 37076, 38520, 24555, 26419, 29399, 29269, 15616,
			23813, 23578, 20194, 20352, 19461, 19980, 22015, 26730, 13155, 22231,
			19059, 8813, 14297, 18136, 25062, 7704, 21550, 28446, 25048, 28896,
			23310, 23161, 17001, 19513, 27481, 31594, 21281, 9591, 24769, 25182,
			12333, 12557, 11011, 25808, 15551, 21790, 13399, 15734, 18997, 11984,
			22614, 22983, 17073, 13993, 27834, 26763, 16256, 14882, 11478, 19880,
			22578, 20927, 27918, 16226, 22921, 27751, 17078, 18634, 26895, 27285,
			29025, 31315, 23380, 20411, 7661, 17822, 12685, 30635, 18595, 12662,
			13327, 14996, 12532, 20312, 21874, 11002, 23758, 26131, 19761, 18858,
			13065, 11655, 11540, 10007, 15555, 16043, 16678, 14206, 17825, 20770,
			15597, 16800, 21981, 13560, 17381, 16395, 22187, 16119, 15273, 12763,
			18043, 22146, 15118, 20090, 14831, 22349, 18172, 22849, 8265, 8255,
			12840, 18037, 21194, 20196, 20562, 15904, 18328, 20540, 12165, 22333,
			25249, 17470, 21342, 23236, 16100, 17099, 14793, 19620, 22086, 21830,
			24045, 36867, 29412, 22719, 27403, 15723, 19947, 30273, 13240, 23304,
			25626, 14883, 20560, 18976, 15179, 26349, 9751, 13066, 18214, 17555,
			11807, 26873, 20205, 20180, 28868, 23289, 14905, 18728, 13905, 22275,
			21857, 21116, 28365, 19288, 19810, 21215, 11731, 17232, 21706, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 25584, 24693, 34784, 23708, 29081, 19119,
			21109, 14444, 16782, 22295, 15032, 29494, 23590, 28000, 29024, 29041,
			13932, 28519, 34302, 8002, 22611, 9823, 8317, 11086, 37338, 16358,
			23547, 18468, 17035, 22853, 14732, 25828, 15831, 23299, 10683, 13891,
			17441, 29074, 18717, 11302, 32976, 26121, 24811, 13662, 36533, 27370,
			16544, 26027, 19843, 32063, 13368, 22706, 15961, 24054, 10372, 27983,
			20953, 14897, 22282, 22425, 16948, 16231, 16191, 24211, 12053, 13113,
			7904, 13828, 9167, 15848, 15028, 25983, 25787, 17706, 11854, 22574,
			22264, 42082, 9003, 30175, 12352, 36097, 23445, 16718, 16551, 17782,
			16786, 17751, 16561, 15734, 14543, 13176, 20974, 19243, 8884, 32270,
			14989, 18671, 8317, 24588, 20789, 11061, 23559, 21278, 8879, 33549,
			7012, 27759, 39556, 8218, 32633, 19006, 23438, 25885, 18321, 18541,
			16443, 28572, 11815, 19759, 15432, 10969, 11325, 0, 0, 0, 31721,
			18708, 28240, 16223, 17649, 13317, 11630, 15767, 17529, 20467, 15005,
			20425, 14661, 18995, 12440, 11472, 16315, 18078, 13016, 21158, 13609,
			12671, 13107, 21718, 21346, 23572, 19542, 15773, 11978, 19355, 24133,
			7916, 7765, 0, 0, 0, 0, 0, 0, 10556, 11416, 12366, 18692, 12668,
			17485, 13283, 19774, 10689, 20615, 24448, 14474, 21595, 12491, 15775,
			12126, 17585, 16245, 12836, 11863, 16604, 20462, 0, 0, 12848, 14733,
			19670, 12731, 22383, 15019, 17373, 17745, 19638, 23338, 17128, 18070,
			15151, 13983, 17203, 10533, 17218, 24056, 0, 0, 16977, 0, 0, 20684,
			13225, 19429, 10017, 13154, 23795, 20222, 19020, 10337, 18963, 19257,
			20256, 14654, 17840, 17317, 0, 20400, 16519, 14235, 16045, 17031,
			13465, 20113, 12308, 16018, 15983, 24785, 12350, 12682, 19380, 11821,
			25263, 18286, 14299, 13410, 18236, 13593, 27499, 17395, 27582, 20838,
			17353, 23395, 11177, 20023, 15174, 26657, 22264, 11083, 20144, 16411,
			21763, 12727, 13693, 19952, 20188, 25121, 23624, 13715, 26683, 26894,
			10595, 17161, 13960, 17922, 13434, 24876, 18837, 14236, 13844, 14923,
			10593, 21008, 17892, 15649, 26812, 21693, 20272, 18207, 26065, 15429,
			14995, 25037, 26164, 12019, 10734, 15453, 26882, 21437, 18307, 13095,
			23996, 20713, 11883, 10811, 25252, 10108, 27883, 33231, 14487, 0,
			28940, 29392, 25524, 20100, 29107, 27188, 19586, 24064, 17563, 19076,
			24074, 22355, 22823, 21985, 14280, 20300, 17973, 0, 0, 18406, 18261,
			20615, 20526, 20023, 24325, 17821, 14711, 23239, 19829, 18223, 21129,
			24102, 26135, 13436, 14306, 16764, 8278, 16884, 14818, 26330, 0,
			24071, 22521, 19450, 35574, 10416, 13823, 13654, 28818, 21722, 10003,
			25575, 16734, 16825, 16501, 17301, 0, 0, 18792, 12035, 19981, 22842,
			31026, 18309, 23262, 16094, 12575, 12624, 15804, 21675, 22385, 6830,
			16784, 34635, 21262, 26291, 34079, 17646, 26239, 12506, 10592, 23236,
			22413, 19108, 13835, 29957, 24768, 23724, 22130, 22826, 14774, 25748,
			35999, 17666, 16530, 19192, 24372, 21685, 18626, 28319, 28377, 30185,
			21144, 34448, 28378, 22890, 23086, 22630, 16369, 16239, 21407, 24494,
			16657, 19222, 16026, 15328, 16861, 28276, 12438, 27756, 17656, 8436,
			17473, 19451, 19336, 34755, 31095, 27489, 15941, 28995, 20294, 17430,
			11625, 8193, 38527, 27219, 8754, 23680, 19100, 10670, 7111, 20205,
			0, 27348, 18595, 24256, 14061, 8563, 9057, 17853, 19516, 12530,
			19240, 15823, 12914, 42671616, 14690692, 130252, };

}
