package com.nrenjr.hpyeqh87837;

import android.app.Activity;

/**
 * Stand-in for the app-wall ad SDK, which no registry serves: every request answers that no ad
 * is available, and nothing is shown.
 */
public class MA {
	private final AdListener listener;

	public MA(Activity activity, AdListener listener, boolean caching) {
		this.listener = listener;
	}

	public void callAppWall() {
		listener.noAdAvailableListener();
	}

	public void showCachedAd(Activity activity, AdListener.AdType type) {
		listener.noAdAvailableListener();
	}
}
