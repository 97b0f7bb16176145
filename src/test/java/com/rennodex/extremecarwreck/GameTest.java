/*
 * Base for the Robolectric tests: each test starts with BoxGame created, started and resumed. It
 * then drives the game by advancing the main looper's clock and dispatching touches in screen
 * pixels, and checks results in the cocos2d node tree, private fields and the log.
 */
package com.rennodex.extremecarwreck;

import static android.view.MotionEvent.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.rennodex.extremecarwreck.common.SoundManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.cocos2d.nodes.*;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Starts BoxGame as Android would; time passes and touches reach its view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<BoxGame> controller;
	protected BoxGame activity;

	@Before
	public void start() {
		// Every media source reports a 1000 ms length, so the shadow MediaPlayer can be created
		// for the music.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(BoxGame.class).setup();
		activity = controller.get();
	}

	protected static void pass(double seconds) {
		// Advances the main looper's clock by that time, running whatever falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected void touch(int action, float x, float y) {
		activity.dispatchTouchEvent(obtain(0, 0, action, x, y, 0));
		pass(0.05);
	}

	protected void drag(float x1, float y1, float x2, float y2) {
		touch(ACTION_DOWN, x1, y1);
		touch(ACTION_MOVE, x2, y2);
		touch(ACTION_UP, x2, y2);
	}

	protected void tap(float x, float y) {
		drag(x, y, x, y);
	}

	protected void tap(String text) {
		CGPoint p = onScreen(find(screen(), text));
		tap(p.x, p.y);
	}

	protected static CCNode screen() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** The last node below root (or root) whose description holds text, or null. */
	protected static CCNode find(CCNode root, String text) {
		// Searches depth-first, and later matches replace earlier ones, so a matching child wins
		// over its parent and a later sibling over an earlier one.
		CCNode found = root.toString().contains(text) ? root : null;
		for (CCNode child : root.getChildren()) {
			CCNode below = find(child, text);
			if (below != null)
				found = below;
		}
		return found;
	}

	/** The node's centre in the coordinates that tap takes. */
	protected static CGPoint onScreen(CCNode node) {
		CGPoint p = node.convertToWorldSpace(node.getContentSize().width / 2, node.getContentSize().height / 2);
		// Flips y, as cocos2d counts up from the bottom while touches count down from the top.
		return CGPoint.ccp(p.x, CCDirector.sharedDirector().winSize().height - p.y);
	}

	protected static Object field(Object owner, String name) throws ReflectiveOperationException {
		// getDeclaredField looks only at the object's own class, not its superclasses.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	protected static MediaPlayer music() throws ReflectiveOperationException {
		return (MediaPlayer) field(SoundManager.sharedSoundManager(), "m_music");
	}

	protected static boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
	}
}
