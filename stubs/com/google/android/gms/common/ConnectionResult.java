package com.google.android.gms.common;

/**
 * Stand-in for Play services' result codes (the served AARs need resource merging this build
 * cannot do).
 */
public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
}
