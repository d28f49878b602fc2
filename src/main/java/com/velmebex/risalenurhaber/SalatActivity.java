package com.velmebex.risalenurhaber;

/** SKELETON: to be written. */
public class SalatActivity extends android.app.Activity {
	public static boolean isComeFromSalatScreen;
}
