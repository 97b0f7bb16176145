// Stand-in for the cocos2d-android engine: runs the scene's frames on the main looper and hands
// touches to its touch-enabled layers.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.*;
import android.util.DisplayMetrics;
import android.view.*;

import java.util.*;

import org.cocos2d.layers.*;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector shared = new CCDirector();
	private Activity activity_;
	private CGSize winSize_;
	private CCScene running_;
	private Handler handler_;
	private long lastFrame_;
	/**
	 * Frames run on the main looper every 16 ms, not on a GL thread as in the engine.
	 */
	private final Runnable frame_ = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			if (running_ != null)
				running_.tick((now - lastFrame_) / 1000f);
			lastFrame_ = now;
			handler_.postDelayed(this, 16);
		}
	};

	public static CCDirector sharedDirector() {
		return shared;
	}

	public Activity getActivity() {
		return activity_;
	}

	public CGSize winSize() {
		return winSize_;
	}

	public CCScene getRunningScene() {
		return running_;
	}

	public void attachInView(View view) {
		activity_ = (Activity) view.getContext();
		DisplayMetrics dm = view.getResources().getDisplayMetrics();
		winSize_ = CGSize.make(dm.widthPixels, dm.heightPixels);
		onPause();
		handler_ = new Handler(Looper.getMainLooper());
		onResume();
	}

	/**
	 * Ignored; the engine's director shows a frame-rate counter when this is true.
	 */
	public void setDisplayFPS(boolean show) {
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
	}

	/** At once: a transition would only draw. */
	public void replaceScene(CCScene scene) {
		running_ = scene;
	}

	public void onPause() {
		if (handler_ != null)
			handler_.removeCallbacks(frame_);
	}

	public void onResume() {
		onPause();
		lastFrame_ = SystemClock.uptimeMillis();
		if (handler_ != null)
			handler_.postDelayed(frame_, 16);
	}

	public void end() {
		onPause();
		running_ = null;
	}

	public boolean onTouchEvent(MotionEvent event) {
		List<CCLayer> layers = new ArrayList<>();
		if (running_ != null)
			collectTouchLayers(running_, layers);
		MotionEvent e = MotionEvent.obtain(event);
		// The engine passes layers the raw event; this stub flips y first.
		e.setLocation(event.getX(), winSize_.height - event.getY());
		for (CCLayer layer : layers) {
			if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
				layer.ccTouchesBegan(e);
			else if (e.getActionMasked() == MotionEvent.ACTION_MOVE)
				layer.ccTouchesMoved(e);
			else if (e.getActionMasked() == MotionEvent.ACTION_UP)
				layer.ccTouchesEnded(e);
		}
		e.recycle();
		return true;
	}

	private static void collectTouchLayers(CCNode node, List<CCLayer> layers) {
		if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
			layers.add((CCLayer) node);
		for (CCNode child : node.getChildren())
			collectTouchLayers(child, layers);
	}
}
