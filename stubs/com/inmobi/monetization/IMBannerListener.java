package com.inmobi.monetization;

import java.util.Map;

/**
 * Stand-in for InMobi's banner callbacks, which no registry serves.
 */
public interface IMBannerListener {
	void onBannerInteraction(IMBanner banner, Map<String, String> params);

	void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode);

	void onBannerRequestSucceeded(IMBanner banner);

	void onDismissBannerScreen(IMBanner banner);

	void onLeaveApplication(IMBanner banner);

	void onShowBannerScreen(IMBanner banner);
}
