// Stand-in for the cocos2d-android engine: a label drawn from a glyph atlas.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabelAtlas extends CCSprite {
	private String text_;
	private int glyphWidth_, glyphHeight_;

	/**
	 * startChar is ignored; the engine maps characters to atlas glyphs by it.
	 */
	public static CCLabelAtlas label(String text, String atlasFile, int width, int height, char startChar) {
		CCLabelAtlas label = new CCLabelAtlas(atlasFile);
		label.glyphWidth_ = width;
		label.glyphHeight_ = height;
		label.setString(text);
		return label;
	}

	private CCLabelAtlas(String atlasFile) {
		super(CCTextureCache.sharedTextureCache().addImage(atlasFile));
	}

	public void setString(String text) {
		text_ = text;
		contentSize_ = CGSize.make(text.length() * glyphWidth_, glyphHeight_);
	}

	@Override
	public String toString() {
		return "CCLabelAtlas '" + text_ + "'";
	}
}
