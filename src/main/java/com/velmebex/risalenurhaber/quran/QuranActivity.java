package com.velmebex.risalenurhaber.quran;

/** SKELETON: to be written. */
public class QuranActivity extends android.app.Activity {
	public static int selectedQuran;
}
