// Stand-in for the Chartboost ad SDK: no ad network is behind it, so
// every interstitial or more-apps page asked for fails to load, as the delegate is told.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost stand-in";
	private static final Chartboost shared = new Chartboost();
	private ChartboostDelegate delegate;

	public static Chartboost sharedChartboost() {
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void startSession() {
		Log.i(TAG, "startSession");
	}

	public void cacheInterstitial() {
		cacheInterstitial("Default");
	}

	public void cacheInterstitial(String location) {
		Log.i(TAG, "cacheInterstitial " + location);
		if (delegate.shouldRequestInterstitial(location))
			delegate.didFailToLoadInterstitial(location);
	}

	public void cacheMoreApps() {
		Log.i(TAG, "cacheMoreApps");
		if (delegate.shouldRequestMoreApps())
			delegate.didFailToLoadMoreApps();
	}

	public void showMoreApps() {
		Log.i(TAG, "showMoreApps");
		if (delegate.shouldDisplayMoreApps())
			delegate.didFailToLoadMoreApps();
	}
}
