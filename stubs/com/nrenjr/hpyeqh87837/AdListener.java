package com.nrenjr.hpyeqh87837;

/**
 * Stand-in for the app-wall ad SDK's callbacks, which no registry serves.
 */
public interface AdListener {
	enum AdType {
		appwall
	}

	void noAdAvailableListener();

	void onSDKIntegrationError(String message);

	void onAdError(String message);

	void onAdCached(AdType type);

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();
}
