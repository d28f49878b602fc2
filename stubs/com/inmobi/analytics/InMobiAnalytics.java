package com.inmobi.analytics;

/**
 * Stand-in for InMobi's analytics session calls, which no registry serves. It counts the open
 * sessions so that start and end stay paired; nothing is sent.
 */
public class InMobiAnalytics {
	public static int openSessions;

	public static void startSessionManually() {
		openSessions++;
	}

	public static void endSessionManually() {
		openSessions--;
	}
}
