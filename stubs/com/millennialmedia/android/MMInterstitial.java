package com.millennialmedia.android;

/**
 * Stand-in for Millennial Media's interstitial, which no registry serves: no ad is ever cached,
 * so display() shows nothing and returns false.
 */
public class MMInterstitial {
	public boolean isAdAvailable() {
		return false;
	}

	public boolean display() {
		return false;
	}

	public void fetch() {
	}
}
