package com.inmobi.commons;

import android.content.Context;

/**
 * Stand-in for the InMobi ad SDK's entry point, which no registry serves. It only records that
 * the app asked for initialisation; no network is used.
 */
public class InMobi {
	public static String appId;

	public static void initialize(Context context, String id) {
		appId = id;
	}
}
