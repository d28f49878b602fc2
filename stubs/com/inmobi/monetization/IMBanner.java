package com.inmobi.monetization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for InMobi's banner view, which no registry serves. It takes no room and shows
 * nothing; a load reports at once that no ad came.
 */
public class IMBanner extends View {
	private IMBannerListener listener;

	public IMBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
	}

	public void setIMBannerListener(IMBannerListener listener) {
		this.listener = listener;
	}

	public void loadBanner() {
		if (listener != null) {
			listener.onBannerRequestFailed(this, IMErrorCode.NO_FILL);
		}
	}
}
