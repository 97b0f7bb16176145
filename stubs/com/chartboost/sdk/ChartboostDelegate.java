// Stand-in for the Chartboost ad SDK: the app's answers and callbacks.
package com.chartboost.sdk;

public interface ChartboostDelegate {
	boolean shouldRequestInterstitialsInFirstSession();
	boolean shouldRequestInterstitial(String location);
	boolean shouldDisplayInterstitial(String location);
	void didFailToLoadInterstitial(String location);
	void didFailToLoadUrl(String url);
	void didDismissInterstitial(String location);
	void didCloseInterstitial(String location);
	void didClickInterstitial(String location);
	void didCacheInterstitial(String location);
	void didShowInterstitial(String location);
	boolean shouldDisplayMoreApps();
	void didFailToLoadMoreApps();
	void didCacheMoreApps();
	void didShowMoreApps();
	void didCloseMoreApps();
	void didDismissMoreApps();
	void didClickMoreApps();
	boolean shouldRequestMoreApps();
	boolean shouldDisplayLoadingViewForMoreApps();
}
