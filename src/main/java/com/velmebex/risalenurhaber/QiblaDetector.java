package com.velmebex.risalenurhaber;

/** SKELETON: to be written. */
public class QiblaDetector extends android.app.Activity {
	public static boolean isInIslamicMode() { return true; }
	public static boolean hasKnownLocation() { return false; }
}
