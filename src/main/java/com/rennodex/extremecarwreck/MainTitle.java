/*
 * Main menu and the ad-removal purchase flow. Each construction creates a new IabHelper in the
 * static mHelper and starts its async setup, which only logs the outcome. A six-item menu routes
 * by method-name strings to the game, options, tutorial, high scores, Chartboost more-apps, and
 * the purchase. The purchase chain is launchPurchaseFlow, then the purchase listener, consumeItem,
 * the inventory listener, consumeAsync, and finally the consume listener. That last listener sets
 * "AD_REMOVE_CHECK" through BoxGame.editor and hides the remove button, which stops the ads in
 * BoxGame.onCreate and LoseView.
 */
package com.rennodex.extremecarwreck;

import android.util.Log;

import com.rennodex.extremecarwreck.common.Global;
import com.rennodex.extremecarwreck.common.Macros;
import com.rennodex.extremecarwreck.project.HelloWorldLayer;
import com.us.inappbilling.util.IabHelper;
import com.us.inappbilling.util.IabResult;
import com.us.inappbilling.util.Inventory;
import com.us.inappbilling.util.Purchase;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class MainTitle extends CCLayer{
	CCMenuItemImage remove;
	/**
	 * Static so BoxGame.onDestroy can dispose it; each MainTitle constructor assigns a fresh
	 * helper here.
	 */
	static IabHelper mHelper;
	private static final String InAppTAG = "com.us.inappbilling";
	static final String ITEM_SKU = "removeads";


	public MainTitle(){

		// The Play public key comes from the R.string.key resource and is passed straight to the
		// helper.
		String base64EncodedPublicKey =   CCDirector.sharedDirector().getActivity().getString(R.string.key);	
		mHelper = new IabHelper(CCDirector.sharedDirector().getActivity(), base64EncodedPublicKey);

		// Setup finishes asynchronously and the callback only logs, so the menu is built whether
		// or not billing is ready.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			 public void onIabSetupFinished(IabResult result) {
				 if (!result.isSuccess()) {
					 Log.d(InAppTAG, "In-app Billing setup failed: " + result);
				 } 
				 else {
					 Log.d(InAppTAG, "In-app Billing is set up OK");
				 }
			 }
		});

		final CCSprite sprite = Global.mySpriteWithFile("maintitle.png");
		Macros.LOCATE_NODE_CENTER(this, sprite);
		Macros.SET_SCALE(sprite);

		// First image is the normal state and second the selected one; the selector string must
		// match a public method on this class.
		final CCMenuItemImage play= CCMenuItemImage.item("btn_play1.png", "btn_play0.png", this,"onPlay");
		Macros.SET_SCALE(play);

		final CCMenuItemImage option= CCMenuItemImage.item("btn_option1.png", "btn_option0.png", this, "onOption");
		Macros.SET_SCALE(option);

		final CCMenuItemImage tutorial= CCMenuItemImage.item("btn_tutorial1.png", "btn_tutorial0.png", this, "onTutorial");
		Macros.SET_SCALE(tutorial);

		final CCMenuItemImage high= CCMenuItemImage.item("btn_high1.png", "btn_high0.png", this, "onHigh");
		Macros.SET_SCALE(high);

		CCMenuItemImage more= CCMenuItemImage.item("more_apps 11.png", "more_apps.png", this, "onMore");
		Macros.SET_SCALE(more);
		
		remove = CCMenuItemImage.item("remove_ads 11.png", "remove_ads.png", this, "onRemove");
		Macros.SET_SCALE(remove);

		CCMenu menu = CCMenu.menu(play,option, tutorial, high,more, remove);
		// Items are spaced 15 logical units apart; the menu sits at one fifth of the window width
		// and 80 logical units below the vertical middle.
		menu.alignItemsVertically(Macros.LOGICAL_TO_REAL_Y(15));
		menu.setPosition(Macros.m_szWindow.width / 5.f, 
				Macros.m_szWindow.height / 2.f -Macros.LOGICAL_TO_REAL_Y(80));
		addChild(menu, 1);
	}

	public void onPlay(){
		Macros.REPLACE_LAYER_WITH_FADE(this, new HelloWorldLayer(), 1.0f, ccColor3B.ccBLACK);
	}

	public void onOption(){
		Macros.REPLACE_LAYER_WITH_FADE(this, new OptionView(), 0.5f, ccColor3B.ccBLACK);
	}

	public void onTutorial(){
		Macros.REPLACE_LAYER_WITH_FADE(this, new TutorialView(), 0.5f, ccColor3B.ccBLACK);
	}

	public void onHigh(){
		Macros.REPLACE_LAYER_WITH_FADE(this, new HighScoreView(), 0.5f, ccColor3B.ccBLACK);
	}
	
	public void onMore(){
		// Chartboost's more-apps view is shown from the UI thread rather than the thread running
		// this menu callback.
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
		public void run() {
			BoxGame.cb.cacheMoreApps();
			System.out.println("cache more apps");
			BoxGame.cb.showMoreApps();
			System.out.println("show more apps");
			Log.i(BoxGame.TAG, "showMoreApps");
		}});
	}
	
	public void onRemove(){
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			public void run() {
				// Launches the purchase screen on the UI thread; request code 10001 tags its
				// activity result, and the outcome comes back in mPurchaseFinishedListener.
				mHelper.launchPurchaseFlow(CCDirector.sharedDirector().getActivity(), ITEM_SKU, 10001, 
						mPurchaseFinishedListener, "");
		}});
	}
	
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
	    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	        Log.d(InAppTAG, "Purchase finished: " + result + ", purchase: " + purchase);

	        // Failure or a rejected payload returns early, so consumption never starts and the
	        // flag stays false.
	        if (result.isFailure()) {
	            System.out.println("Error purchasing: " + result);
	            return;
	        }      
	        else if (!verifyDeveloperPayload(purchase)){
	            System.out.println("Error purchasing. Authenticity verification failed.");
	            return;
	        }

	        Log.d(InAppTAG, "Purchase successful.");

	        // Only the "removeads" SKU goes on to consumption; any other SKU just ends after the
	        // log.
	        if (purchase.getSku().equals(ITEM_SKU)) {
	            // consume the purchase; the ad removal flag is set once consumption succeeds
	        	
	        	Log.d(InAppTAG, "Purchase is gas. Starting gas consumption.");
	        		consumeItem();
	        }

	    }
	};
	
	/**
	 * Reads the payload but returns true for every non-null purchase, so for "removeads" any
	 * successful result reaches consumeItem.
	 */
	static boolean verifyDeveloperPayload(Purchase p) {
        p.getDeveloperPayload();
        return true;
	}
	
	public void consumeItem() {
	    // Consumption goes through a fresh inventory query instead of the purchase just received;
	    // the result arrives in mReceivedInventoryListener.
	    mHelper.queryInventoryAsync(mReceivedInventoryListener);
	}
	
	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

	        if (result.isFailure()) {
	            System.out.println("Failed to query inventory: " + result);
	        }
	        else {
	            Log.d(InAppTAG, "Query inventory was successful.");
	            // Looks up the owned "removeads" purchase in the returned inventory and consumes
	            // it, reporting to mConsumeFinishedListener.
	            mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU), mConsumeFinishedListener);
	        }
	    }
	};
	
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
	    public void onConsumeFinished(Purchase purchase, IabResult result) {

	        Log.d(InAppTAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

	        // Only a successful consume writes the flag. commit() saves it synchronously before
	        // the button is hidden.
	        if (result.isSuccess()) {
	        	System.out.println("Congrats!! InApp Completed");
	        	BoxGame.editor.putBoolean("AD_REMOVE_CHECK", true);
	            BoxGame.editor.commit();
	            // Hides the remove button on the MainTitle instance whose listeners started this
	            // purchase.
	            remove.setVisible(false);
	        }
	        else {
	        	System.out.println("InApp Failed now play games");
	            System.out.println("Error while consuming: " + result);
	        }

	        Log.d(InAppTAG, "End consumption flow.");
	    }
	};
}
