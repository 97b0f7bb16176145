// Stand-in for the cocos2d-android engine: a bitmap font label.
package org.cocos2d.opengl;

import org.cocos2d.nodes.CCSprite;

public class CCBitmapFontAtlas extends CCSprite {
	protected CCBitmapFontAtlas(CCTexture2D texture) {
		super(texture);
	}
}
