// Stand-in for the AppLovin ad SDK: logs what it is asked.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
	public static void initializeSdk(Context context) {
		Log.i("AppLovin stand-in", "initializeSdk");
	}
}
