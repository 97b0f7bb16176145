// Stand-in for the cocos2d-android engine: an action that lasts a time.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCFiniteTimeAction {
	protected float duration, elapsed;

	/** Advances the action by dt seconds on its target; true once it is done. */
	public boolean step(CCNode target, float dt) {
		elapsed += dt;
		if (elapsed < duration)
			return false;
		done(target);
		return true;
	}

	protected void done(CCNode target) {
	}
}
