// Stand-in for the cocos2d-android engine: runs actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCFiniteTimeAction {
	private CCFiniteTimeAction[] actions;
	private int current;

	public static CCSequence actions(CCFiniteTimeAction... actions) {
		CCSequence s = new CCSequence();
		s.actions = actions;
		return s;
	}

	@Override
	public boolean step(CCNode target, float dt) {
		// Unlike the engine, time left over when an action finishes is not carried on; the next
		// action starts with dt 0.
		while (current < actions.length && actions[current].step(target, dt)) {
			current++;
			dt = 0;
		}
		return current == actions.length;
	}
}
