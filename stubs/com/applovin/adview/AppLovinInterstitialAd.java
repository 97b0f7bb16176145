// Stand-in for the AppLovin ad SDK: shows nothing, logs the request.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
		Log.i("AppLovin stand-in", "interstitial asked for, none shown (no ad network)");
	}
}
