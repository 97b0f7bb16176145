// Stand-in for the cocos2d-android engine: a touch layer of buttons; a touch
// that ends on a visible button activates it.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.*;
import org.cocos2d.types.CGPoint;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItemImage... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItemImage item : items)
			menu.addChild(item);
		menu.setPosition(CCDirector.sharedDirector().winSize().width / 2, CCDirector.sharedDirector().winSize().height / 2);
		menu.setIsTouchEnabled(true);
		return menu;
	}

	public void alignItemsVertically(float padding) {
		float height = -padding;
		for (CCNode item : getChildren())
			height += item.getContentSize().height * item.getScaleY() + padding;
		float y = height / 2;
		for (CCNode item : getChildren()) {
			float h = item.getContentSize().height * item.getScaleY();
			item.setPosition(0, y - h / 2);
			y -= h + padding;
		}
	}

	/**
	 * Unlike the engine's menu, a touch-begin neither selects an item nor shows its selected
	 * image; only the item under the lifted touch is activated.
	 */
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		for (CCNode item : getChildren()) {
			CGPoint p = item.convertToNodeSpace(event.getX(), event.getY());
			if (item.getVisible() && p.x >= 0 && p.y >= 0 && p.x <= item.getContentSize().width
					&& p.y <= item.getContentSize().height) {
				((CCMenuItemImage) item).activate();
				return true;
			}
		}
		return false;
	}
}
