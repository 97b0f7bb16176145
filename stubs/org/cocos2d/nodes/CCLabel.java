// Stand-in for the cocos2d-android engine: a text label that holds its text.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCSprite {
	public enum TextAlignment { LEFT, CENTER, RIGHT }

	private String text_;

	public static CCLabel makeLabel(String text, CGSize dimensions, TextAlignment alignment, String font, float size) {
		CCLabel label = new CCLabel();
		label.text_ = text;
		label.contentSize_ = dimensions;
		return label;
	}

	private CCLabel() {
		super(null);
	}

	/**
	 * Colour is ignored here; the engine tints the label's text.
	 */
	public void setColor(ccColor3B color) {
	}

	@Override
	public String toString() {
		return "CCLabel '" + text_ + "'";
	}
}
