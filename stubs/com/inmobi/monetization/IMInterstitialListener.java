/*
 * Declares the six callbacks that any interstitial listener must implement.
 */
package com.inmobi.monetization;

import java.util.Map;

/**
 * Stand-in for InMobi's interstitial callbacks, which no registry serves.
 */
public interface IMInterstitialListener {
	void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode);

	void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params);

	void onInterstitialLoaded(IMInterstitial interstitial);

	void onDismissInterstitialScreen(IMInterstitial interstitial);

	void onLeaveApplication(IMInterstitial interstitial);

	void onShowInterstitialScreen(IMInterstitial interstitial);
}
