// Stand-in for the cocos2d-android engine: a button of two images that calls
// its selector by name on its target.
package org.cocos2d.menus;

import org.cocos2d.nodes.*;

public class CCMenuItemImage extends CCNode {
	private CCSprite normal_, selected_;
	private Object target_;
	private String selector_;

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		CCMenuItemImage item = new CCMenuItemImage();
		item.normal_ = CCSprite.sprite(normal);
		item.selected_ = CCSprite.sprite(selected);
		item.target_ = target;
		item.selector_ = selector;
		item.anchor_ = 0.5f;
		item.contentSize_ = item.normal_.getContentSize();
		return item;
	}

	public CCNode getNormalImage() {
		return normal_;
	}

	public CCNode getSelectedImage() {
		return selected_;
	}

	public void activate() {
		perform(target_, selector_);
	}

	@Override
	public String toString() {
		return "CCMenuItemImage " + normal_.getTexture().file;
	}
}
