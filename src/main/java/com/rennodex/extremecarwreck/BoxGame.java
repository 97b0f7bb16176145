/*
 * Hosts the game in a cocos2d GL surface and runs the start-up sequence. onCreate makes the window
 * fullscreen, sets up the view, and stores preferences and a Chartboost session in static fields
 * that LoseView and MainTitle read later. It then shows an AppLovin interstitial unless the
 * "AD_REMOVE_CHECK" flag is set. onStart attaches the director, sets up screen scale, settings and
 * sound, and runs a splash layer that hands over to MainTitle. The back key asks before quitting,
 * and onDestroy disposes the billing helper that MainTitle stores.
 */
package com.rennodex.extremecarwreck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.rennodex.extremecarwreck.common.GameSetting;
import com.rennodex.extremecarwreck.common.Macros;
import com.rennodex.extremecarwreck.common.SoundManager;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCGLSurfaceView;

public class BoxGame extends Activity {
	private CCGLSurfaceView mGLSurfaceView;
	static SharedPreferences sharedPreferences;
	static SharedPreferences.Editor editor;
	static boolean checkValue1;
	public static Chartboost cb;
	public static final String TAG = "Chartboost";

	static {
		// Runs once when the class is initialized, so the native library is loaded before any
		// instance's onCreate.
		System.loadLibrary("gdx"); 
	}


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mGLSurfaceView = new CCGLSurfaceView(this); 
		setContentView(mGLSurfaceView);
		
		// These statics are set only here, so other screens that use BoxGame.sharedPreferences or
		// BoxGame.editor depend on onCreate having run first.
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = sharedPreferences.edit();

		// cb is static so MainTitle.onMore can reach the same session; the delegate below decides
		// what it may request and show.
		cb = Chartboost.sharedChartboost();
		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		cb.onCreate(this, appId, appSignature, chartBoostDelegate);
		cb.startSession();
		cb.cacheInterstitial();
		cb.cacheMoreApps();
		
		/*************************************************************************************
		 * START  APPLOVIN 
		 */	
		AppLovinSdk.initializeSdk(BoxGame.this);
		// Defaults to false until MainTitle's consume listener writes true, so buyers skip this
		// interstitial on later launches.
		checkValue1= sharedPreferences.getBoolean("AD_REMOVE_CHECK", false);
		 System.out.println("Checkbuy value start= "+checkValue1);
		 if(checkValue1==false){
		AppLovinInterstitialAd.show(CCDirector.sharedDirector().getActivity());
		 }
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = sharedPreferences.edit();

	}


	protected void onStart() {
		super.onStart();

		cb.onStart(this);

		// Runs on every onStart, so each restart of the activity rebuilds the scene starting from
		// the splash.
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		CCDirector.sharedDirector().setDisplayFPS(false);
		// Must come before the scene is built, since the layers' constructors size and place their
		// nodes through Macros.
		Macros.INIT_SIZE_SCALE(dm);
		GameSetting.initialize();
		SoundManager.initialize();

		CCScene scene = CCScene.node();
		// Z-order 1; the scene holds only this layer.
		scene.addChild(new StartView(), 1);
		CCDirector.sharedDirector().runWithScene(scene);
	}

	static class StartView extends CCLayer{
		public StartView() {
			CCSprite spStart = CCSprite.sprite("splash.png");
			Macros.LOCATE_NODE_CENTER(this, spStart);
			Macros.SET_SCALE(spStart);

			// After a 0.5 s delay, CCCallFunc calls startMenu by its name as a string, so renaming
			// that method stops the hand-over without a compile error.
			runAction(CCSequence.actions(CCDelayTime.action(0.5f), 
					CCCallFunc.action(this, "startMenu")));
		}

		public void startMenu() {
			// Depends on SoundManager.initialize having run in onStart before this callback fires.
			SoundManager.sharedSoundManager().playMusic(R.raw.back);
			
			// Swaps the splash for the main menu with a 1.0 s rotozoom transition.
			Macros.REPLACE_LAYER_WITH_ROTOZOOM(this, new MainTitle(), 1.0f);
		}
	}

	public void onPause() {
		super.onPause();
		// Pauses the director together with the activity, and frees sound resources.
		CCDirector.sharedDirector().onPause(); 
		SoundManager.release();
	}
	
	public void onResume() {
		super.onResume();
		CCDirector.sharedDirector().onResume(); 
	}
	/**
	 * Refreshes the more-apps cache, then shows it on the shared session, the same calls
	 * MainTitle.onMore makes on the UI thread.
	 */
	public void showmoreApps(){
		cb.cacheMoreApps();
		System.out.println("cache moreapps");
		cb.showMoreApps();
		System.out.println("show moreapps");
		Log.i(TAG, "showMoreApps");

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		cb.onDestroy(this);

		Log.d(TAG, "Destroying helper.");
		// Disposes the helper only if a MainTitle created one, then clears the static.
		if (MainTitle.mHelper != null)
			MainTitle.mHelper.dispose();
		MainTitle.mHelper = null;

		cb.onStop(this);

		SoundManager.release();
		CCDirector.sharedDirector().end();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the exit dialog instead of reaching super, so the default back handling in
		// onKeyDown is skipped.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			exitGameDialog();
			return false;
		}else{
			return super.onKeyDown(keyCode,event);
		}
	}

	public void exitGameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(BoxGame.this)
		.setIcon(R.drawable.icon)
		.setTitle("Exit the Game!") 
		.setMessage("Are you sure?") 
		.setNegativeButton("No", new DialogInterface.OnClickListener(){

			// "No" only closes the dialog, and the game keeps running.
			public void onClick(DialogInterface dialog, int whichButton)
			{

			}
		})
		.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				// Stops sound and the director before finishing, so the GL scene ends together
				// with the activity.
				SoundManager.release();
				CCDirector.sharedDirector().end();
				BoxGame.this.finish();

			}
		});
		builder.create().show();
	}

	/**
	 * Every should* callback returns true, so Chartboost may request and display interstitials and
	 * more-apps at any location, including in the first session. Most did* callbacks only log
	 * under TAG.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {
		@Override
		public boolean shouldRequestInterstitialsInFirstSession() {
			return true;
		}

		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i(TAG, "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
			return true;
		}

		@Override
		public void didFailToLoadInterstitial(String location) {
			Log.i(TAG, "INTERSTITIAL '" + location + "' REQUEST FAILED");
		}

		@Override
		public void didFailToLoadUrl(String url) {
			Log.i(TAG, "URL '" + url + "' REQUEST FAILED");
		}

		@Override
		public void didDismissInterstitial(String location) {
			// Re-caches the same location after a dismissal, so another interstitial is ready for
			// the next show there.
			cb.cacheInterstitial(location);
			Log.i(TAG, "INTERSTITIAL '" + location + "' DISMISSED");
		}

		@Override
		public void didCloseInterstitial(String location) {
			Log.i(TAG, "INSTERSTITIAL '" + location + "' CLOSED");
		}

		@Override
		public void didClickInterstitial(String location) {
			Log.i(TAG, "DID CLICK INTERSTITIAL '" + location + "'");
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.i(TAG, "INTERSTITIAL '" + location + "' CACHED");
		}

		@Override
		public void didShowInterstitial(String location) {
			Log.i(TAG, "INTERSTITIAL '" + location + "' SHOWN");
		}

		/*
		 * Chartboost More Apps Delegate Methods
		 */

		@Override
		public boolean shouldDisplayMoreApps() {
			Log.i(TAG, "SHOULD DISPLAY MORE APPS?");
			return true;
		}

		@Override
		public void didFailToLoadMoreApps() {
			Log.i(TAG, "MORE APPS REQUEST FAILED");
		}

		@Override
		public void didCacheMoreApps() {
			Log.i(TAG, "MORE APPS CACHED");
		}

		@Override
		public void didShowMoreApps() {
			Log.i(TAG, "MORE APPS SHOWED");
		}

		@Override
		public void didCloseMoreApps() {
			Log.i(TAG, "MORE APPS CLOSED");
		}

		@Override
		public void didDismissMoreApps() {
			Log.i(TAG, "MORE APPS DISMISSED");
		}

		@Override
		public void didClickMoreApps() {
			Log.i(TAG, "MORE APPS CLICKED");
		}

		@Override
		public boolean shouldRequestMoreApps() {
			return true;
		}

		@Override
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}

	};

}
