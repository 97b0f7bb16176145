// Stand-in for the cocos2d-android engine: calls a method by name.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFunc extends CCFiniteTimeAction {
	private Object target;
	private String selector;

	public static CCCallFunc action(Object target, String selector) {
		CCCallFunc a = new CCCallFunc();
		a.target = target;
		a.selector = selector;
		return a;
	}

	@Override
	protected void done(CCNode node) {
		CCNode.perform(target, selector);
	}
}
