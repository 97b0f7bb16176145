/*
 * Checks the title side of BoxGame: the splash, the music and how pausing stops it, the exit
 * question on back, each title button's screen, the volume sliders with their saved values, and
 * the logical-to-pixel scaling.
 */
package com.rennodex.extremecarwreck;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.rennodex.extremecarwreck.common.*;
import com.rennodex.extremecarwreck.project.HelloWorldLayer;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.*;
import org.junit.Test;
import org.robolectric.shadows.*;

public class TitleTest extends GameTest {
	@Test
	public void showsTheSplashThenTheTitleWithMusic() throws Exception {
		assertTrue(screen() instanceof BoxGame.StartView);
		// 0.6 s is enough for the splash to give way to the title.
		pass(0.6);
		assertTrue(screen() instanceof MainTitle);
		assertEquals(6, find(screen(), "btn_play1").parent_.getChildren().size());
		assertTrue(music().isPlaying() && music().isLooping());
	}

	@Test
	public void pauseStopsFramesAndSoundUntilResumed() throws Exception {
		controller.pause();
		// While paused no frames run, so the splash is still there after a second.
		pass(1);
		assertTrue(screen() instanceof BoxGame.StartView);
		controller.resume();
		pass(1);
		MediaPlayer music = music();
		controller.pause();
		// Pausing releases the player, leaving it in its end state; the option tap after resuming
		// must have music playing again.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		controller.resume();
		tap("btn_option1");
		assertTrue(music().isPlaying());
		controller.pause().stop().destroy();
		assertNull(MainTitle.mHelper);
	}

	@Test
	public void backAsksBeforeExiting() {
		// The negative button keeps the game; only the positive one finishes it and clears the
		// running scene.
		for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
			assertFalse(activity.isFinishing());
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			pass(0);
		}
		assertTrue(activity.isFinishing());
		assertNull(CCDirector.sharedDirector().getRunningScene());
	}

	private void opensAndReturns(String button, Class<?> screen, String content) {
		tap(button);
		assertEquals(screen, screen().getClass());
		assertNotNull(find(screen(), content));
		// A tap near the top-left corner returns each of these screens to the title.
		tap(5, 5);
		assertTrue(screen() instanceof MainTitle);
	}

	@Test
	public void buttonsOpenTheirScreens() {
		pass(1);
		// A tap near the top-right corner of the title changes nothing.
		tap(300, 20);
		assertTrue(screen() instanceof MainTitle);
		opensAndReturns("btn_option1", OptionView.class, "stats_knob");
		opensAndReturns("btn_tutorial1", TutorialView.class, "Stack the random sized blocks");
		opensAndReturns("btn_high1", HighScoreView.class, "CCLabel '0'");
		GameSetting.putValue("HIGH_SCORE", 7);
		opensAndReturns("btn_high1", HighScoreView.class, "CCLabel '7'");
		ShadowLog.clear();
		tap("more_apps");
		assertTrue(logged("cacheMoreApps") && logged("showMoreApps"));
		tap("btn_play1");
		assertTrue(screen() instanceof HelloWorldLayer);
	}

	@Test
	public void creditsShowTheirArt() {
		Macros.REPLACE_LAYER((CCLayer) screen(), new CreditView());
		assertNotNull(find(screen(), "bg_credit.png"));
		tap(5, 5);
		assertTrue(screen() instanceof MainTitle);
	}

	/** Where the music and the sound knob are on the screen. */
	private float[] knobs() {
		OptionView view = (OptionView) screen();
		return new float[] {onScreen(view.m_slideMusicVolumn.getChildren().get(1)).x,
				onScreen(view.m_slideSoundVolumn.getChildren().get(1)).x};
	}

	@Test
	public void slidersShowChangeAndSaveTheVolumes() throws Exception {
		pass(1);
		tap("btn_option1");
		// At the default 0.5 both knobs sit at x 237; the bar runs from 187 for 0 to 287 for 1, so
		// the full range is 100 pixels.
		assertArrayEquals(new float[] {237, 237}, knobs(), 1);
		touch(ACTION_DOWN, 237, 235);
		// 25 pixels right is a quarter of the range, 0.5 + 0.25 = 0.75. It reaches the music at
		// once but is saved only when the touch ends.
		touch(ACTION_MOVE, 262, 235);
		assertEquals(0.75f, shadowOf(music()).getLeftVolume(), 0.01f);
		assertEquals(-1, GameSetting.getFloatValue("MUSIC_VOLUME", -1), 0);
		// 310 is past the bar's end, so the value is pinned at 1.
		touch(ACTION_UP, 310, 235);
		assertEquals(1, GameSetting.getFloatValue("MUSIC_VOLUME", -1), 0);
		assertTrue(screen() instanceof MainTitle);
		tap("btn_option1");
		drag(237, 302, 100, 302);
		assertEquals(0f, field(SoundManager.sharedSoundManager(), "m_fEffectVolume"));
		assertEquals(0, GameSetting.getFloatValue("SOUND_VOLUME", -1), 0);
		controller.pause().stop().destroy();
		start();
		pass(1);
		tap("btn_option1");
		// A fresh activity reads the saved volumes back: 1 puts the music knob at 287 and 0 puts
		// the sound knob at 187.
		assertArrayEquals(new float[] {287, 187}, knobs(), 1);
	}

	@Test
	public void scalesLogicalUnitsToTheScreen() {
		DisplayMetrics dm = new DisplayMetrics();
		dm.widthPixels = 640;
		dm.heightPixels = 1200;
		Macros.INIT_SIZE_SCALE(dm);
		CCNode node = new CCNode();
		Macros.POSITION_NODE(node, 160, 100);
		// 640x1200 scales by 2 and 2.5, so logical y 100 becomes 250.
		assertEquals(250, node.getPosition().y, 0.01);
		Macros.POSITION_NODE_RATIO(node, 0.25f, -0.1f);
		assertEquals(480, node.getPosition().x, 0.01);
		assertEquals(480, node.getPosition().y, 0.01);
		Macros.SET_SCALE(node);
		assertEquals(2.5, node.getScaleY(), 0.01);
	}
}
