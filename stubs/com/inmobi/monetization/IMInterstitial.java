package com.inmobi.monetization;

import android.app.Activity;

/**
 * Stand-in for InMobi's full-screen ad, which no registry serves. A load fails with NO_FILL, so
 * it never becomes READY and show() has nothing to show.
 */
public class IMInterstitial {
	public enum State {
		INIT, LOADING, READY
	}

	private IMInterstitialListener listener;
	private State state = State.INIT;

	public IMInterstitial(Activity activity, String appId) {
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		state = State.INIT;
		if (listener != null) {
			listener.onInterstitialFailed(this, IMErrorCode.NO_FILL);
		}
	}

	public State getState() {
		return state;
	}

	public void show() {
	}
}
