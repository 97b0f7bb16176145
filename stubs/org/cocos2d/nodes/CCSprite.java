// Stand-in for the cocos2d-android engine: an image, sized from its file.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	protected CCTexture2D texture_;

	protected CCSprite(CCTexture2D texture) {
		texture_ = texture;
		anchor_ = 0.5f;
		if (texture != null)
			contentSize_ = CGSize.make(texture.size.width, texture.size.height);
	}

	public static CCSprite sprite(String file) {
		return new CCSprite(CCTextureCache.sharedTextureCache().addImage(file));
	}

	public CCTexture2D getTexture() {
		return texture_;
	}

	@Override
	public String toString() {
		return super.toString() + " " + texture_.file;
	}
}
