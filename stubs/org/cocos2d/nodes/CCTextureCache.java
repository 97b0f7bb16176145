// Stand-in for the cocos2d-android engine: the textures loaded, by file.
package org.cocos2d.nodes;

import java.util.*;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final Map<String, CCTexture2D> textures = new HashMap<>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	public CCTexture2D addImage(String file) {
		return textures.computeIfAbsent(file, CCTexture2D::new);
	}

	public void removeTexture(CCTexture2D tex) {
		textures.values().remove(tex);
	}
}
