/*
 * Game-over layer. Each construction counts losses in a static counter. Every third loss it opens
 * a rate dialog on the UI thread; the others show a RevMob fullscreen ad unless ad removal was
 * bought. It then draws lose.png and a vertical Submit/Retry menu. Both buttons replace the parent
 * layer, with a new MainTitle or a new HelloWorldLayer. It relies on BoxGame.onCreate having set
 * BoxGame.sharedPreferences.
 */
package com.rennodex.extremecarwreck;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennodex.extremecarwreck.common.Macros;
import com.rennodex.extremecarwreck.project.HelloWorldLayer;
import com.revmob.RevMob;
import com.revmob.ads.fullscreen.RevMobFullscreen;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;

public class LoseView extends CCLayer{
	private static RevMob revmob;
	private static RevMobFullscreen fullscreen;
	private static Handler handler;
	/**
	 * Static, so it counts across all LoseView instances for the life of the process.
	 */
	private static int count=0;
	private static final String APP_PNAME = "com.rennodex.extremecarwreck";
	private static final String APP_TITLE = "Extreme Car Wreck Builder";
	public LoseView() {

		/************ REVmob *****************/
		revmob = RevMob.start(CCDirector.sharedDirector().getActivity() , "YOUR_REVMOB_APP_ID");
		// A new RevMob session and fullscreen ad are created every time the layer is built, even
		// on turns that show the rate dialog instead.
		fullscreen = revmob.createFullscreen(CCDirector.sharedDirector().getActivity(), null);

		System.out.println("Fullscreen ad loaded");
		
		count ++;
		System.out.println("Count== "+count);
		
		// Trace: count 1 shows the ad, 2 shows the ad, 3 shows the rate dialog, 4 shows the ad,
		// and so on. On the dialog turns no ad is shown, whatever the purchase flag is.
		if(count%3==0) {
			// Posts to the activity's UI thread, where Android dialogs and views must be built.
			CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
					public void run() {
				showRateDialog(CCDirector.sharedDirector().getActivity());
				System.out.println("Calling Show rate dialog app function");
			}});
			}
		else{
			// Same flag that BoxGame checks at launch, written by MainTitle after a successful
			// consumption.
			boolean checkValue = BoxGame.sharedPreferences.getBoolean("AD_REMOVE_CHECK", false);
			System.out.println("Checkbuy value else loop= "+checkValue);
			if(checkValue==false) {

				fullscreen.show();
			}
		}
		/*************** REVmob end */
		
		CCSprite sprBack = CCSprite.sprite("lose.png");
		Macros.LOCATE_NODE(this, sprBack, Macros.m_ptCenter);
		Macros.SET_SCALE(sprBack);

		CCMenuItemImage btnSubmit = CCMenuItemImage.item("btn_submit0.png", "btn_submit1.png", this, "submit");
		CCMenuItemImage btnRetry = CCMenuItemImage.item("btn_retry0.png", "btn_retry1.png", this, "retry");
		Macros.SET_SCALE(btnRetry);
		Macros.SET_SCALE(btnSubmit);

		CCMenu menu = CCMenu.menu(btnSubmit, btnRetry);
		// Spacing of 20 logical units is converted to screen pixels; the menu is then centered 12
		// logical units below the middle.
		menu.alignItemsVertically(Macros.LOGICAL_TO_REAL_Y(20));
		menu.setPosition(Macros.m_szWindow.width / 2.0f, 
				Macros.m_szWindow.height / 2.0f - Macros.LOGICAL_TO_REAL_Y(12));
		addChild(menu, 1);
	}
	/**
	 * Builds a plain dialog: text and three buttons in a vertical LinearLayout. Only the first
	 * button opens the store page, and all three dismiss. Nothing is saved, so the dialog returns
	 * on the next third loss.
	 */
	public void showRateDialog(final Context mContext) {
		System.out.println("In show rate dialog");
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate " + APP_TITLE);

        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(mContext);
        tv.setText("If you enjoy using " + APP_TITLE + ", please take a moment to rate it. Thanks for your support!");
        tv.setWidth(350);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(mContext);
        b1.setText("Rate " + APP_TITLE);
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The store listing URI is built from APP_PNAME, so that constant has to match the
                // app's package for the link to land on it.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                dialog.dismiss();
            }
        });
        ll.addView(b1);

        Button b2 = new Button(mContext);
        b2.setText("Remind me later");
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b2);

        Button b3 = new Button(mContext);
        b3.setText("No, thanks");
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b3);

        dialog.setContentView(ll);        
        dialog.show();        
    }
	
	public void submit(){
		// Replaces the parent rather than this layer, so LoseView must sit inside a CCLayer; any
		// other parent type makes the cast throw.
		Macros.REPLACE_LAYER((CCLayer)parent_, new MainTitle());
	}
	
	public void retry(){
		Macros.REPLACE_LAYER((CCLayer)parent_, new HelloWorldLayer());
	}
}
