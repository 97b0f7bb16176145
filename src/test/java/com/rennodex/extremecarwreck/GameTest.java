package com.rennodex.extremecarwreck;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts BoxGame as Android would and plays it: time passes, and touches reach its view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<BoxGame> controller;
	protected BoxGame activity;

	@Before
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(BoxGame.class).setup();
		activity = controller.get();
	}

	protected static void pass(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected void touch(int action, float x, float y) {
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		pass(0.05);
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	/** The layer on screen. */
	protected static CCNode screen() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** The first node below root (or root) whose description holds text, or null. */
	protected static CCNode find(CCNode root, String text) {
		if (root.toString().contains(text))
			return root;
		for (CCNode child : root.getChildren()) {
			CCNode found = find(child, text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Where the centre of the node is on the screen, in the coordinates that tap takes. */
	protected static CGPoint onScreen(CCNode node) {
		CGPoint p = node.convertToWorldSpace(node.getContentSize().width / 2, node.getContentSize().height / 2);
		return CGPoint.ccp(p.x, CCDirector.sharedDirector().winSize().height - p.y);
	}

	protected void tap(String text) {
		CGPoint p = onScreen(find(screen(), text));
		tap(p.x, p.y);
	}
}
