// Stand-in for the RevMob ad SDK: logs the ad it was asked to show.
package com.revmob.ads.fullscreen;

import android.util.Log;

public class RevMobFullscreen {
	public void show() {
		Log.i("RevMob stand-in", "fullscreen ad asked for, none shown (no ad network)");
	}
}
