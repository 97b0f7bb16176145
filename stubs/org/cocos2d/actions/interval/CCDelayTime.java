// Stand-in for the cocos2d-android engine: waits a time.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCDelayTime extends CCFiniteTimeAction {
	public static CCDelayTime action(float t) {
		CCDelayTime a = new CCDelayTime();
		a.duration = t;
		return a;
	}
}
