/*
 * Plays rounds from the title: each test waits past the splash and taps play. It then drops blocks
 * through the real touch path and checks the score, the high score, the loss screen, ads and the
 * remove-ads purchase.
 */
package com.rennodex.extremecarwreck;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.media.SoundPool;

import com.rennodex.extremecarwreck.common.*;
import com.rennodex.extremecarwreck.project.HelloWorldLayer;
import com.us.inappbilling.util.*;

import org.cocos2d.nodes.CCNode;
import org.junit.*;
import org.robolectric.shadows.*;

public class PlayTest extends GameTest {
	@Before
	public void play() {
		pass(1);
		tap("btn_play1");
	}

	/** Drops the next block once it has slid for the given time; returns when it rests or the round ends. */
	private void drop(double slide) {
		int score = Global.gCurScore;
		pass(0.1);
		CCNode block = find(screen(), "block_");
		// Waits at most 1 s, in 0.02 s steps, for the block to grow to full x scale before it
		// slides.
		for (int i = 0; i < 50 && block.getScaleX() < 1; i++)
			pass(0.02);
		pass(slide);
		tap(160, 240);
		// Waits up to 10 s for a score or for the loss screen.
		for (int i = 0; i < 100 && Global.gCurScore == score && find(screen(), "LoseView") == null; i++)
			pass(0.1);
	}

	/** Drops a block beside the stack. */
	private void lose() {
		// After sliding for a second at 120 logical units a second, the block is well off the
		// centre, where drop(0) stacks them.
		drop(1);
		assertNotNull(find(screen(), "LoseView"));
	}

	@Test
	public void blocksOnTheStackScoreAndALostRoundKeepsTheHighScore() throws Exception {
		SoundPool effects = (SoundPool) field(SoundManager.sharedSoundManager(), "m_effects");
		assertTrue(shadowOf(effects).wasResourcePlayed(R.raw.start));
		drop(0);
		drop(0);
		assertNotNull(find(screen(), "CCLabelAtlas '2'"));
		// Right after a score the next block is not yet sliding, so this tap must drop nothing.
		tap(160, 240);
		assertNull(find(screen(), "LoseView"));
		lose();
		tap("btn_retry0");
		assertEquals(0, Global.gCurScore);
		drop(0);
		lose();
		// The second round scored 1, below the saved 2, so the high score stands.
		assertEquals(2, GameSetting.getIntValue("HIGH_SCORE", 0));
	}

	@Test
	public void everyThirdLossAsksForARatingAndTheOthersShowAnAd() {
		int rated = 0;
		for (int i = 0; i < 3; i++) {
			ShadowLog.clear();
			lose();
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				rated++;
				dialog.dismiss();
			} else
				assertTrue(logged("fullscreen ad"));
			tap("btn_retry0");
			assertTrue(screen() instanceof HelloWorldLayer);
		}
		// Three losses in a row give exactly one rating request; the other two log a fullscreen
		// ad.
		assertEquals(1, rated);
		lose();
		tap("btn_submit0");
		assertTrue(screen() instanceof MainTitle);
	}

	@Test
	public void removeAdsFailsWithoutAStore() {
		tap(5, 5);
		lose();
		tap("btn_submit0");
		tap("remove_ads");
		// The helper without a store fails every purchase, so nothing is saved and the button
		// stays.
		assertTrue(logged("No store"));
		assertFalse(BoxGame.sharedPreferences.getBoolean("AD_REMOVE_CHECK", false));
		assertTrue(find(screen(), "remove_ads").getVisible());
	}

	@Test
	public void paidRemoveAdsHidesTheButtonAndTheAds() {
		lose();
		tap("btn_submit0");
		Purchase purchase = new Purchase("removeads", "");
		IabResult ok = new IabResult(0, "OK");
		// A helper that answers every call at once with success and one owned purchase, so buying
		// removeads works.
		MainTitle.mHelper = new IabHelper(activity, "") {
			public void launchPurchaseFlow(Activity a, String sku, int code, OnIabPurchaseFinishedListener l, String extra) {
				l.onIabPurchaseFinished(ok, purchase);
			}

			public void queryInventoryAsync(QueryInventoryFinishedListener l) {
				l.onQueryInventoryFinished(ok, new Inventory() {
					public Purchase getPurchase(String sku) {
						return purchase;
					}
				});
			}

			public void consumeAsync(Purchase p, OnConsumeFinishedListener l) {
				l.onConsumeFinished(p, ok);
			}
		};
		tap("remove_ads");
		assertTrue(BoxGame.sharedPreferences.getBoolean("AD_REMOVE_CHECK", false));
		assertFalse(find(screen(), "remove_ads").getVisible());
		ShadowLog.clear();
		tap("btn_play1");
		lose();
		assertFalse(logged("fullscreen ad"));
	}
}
