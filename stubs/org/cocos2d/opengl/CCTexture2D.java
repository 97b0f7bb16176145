// Stand-in for the cocos2d-android engine: an image of the app's assets,
// of which only the size is read (from the PNG header).
package org.cocos2d.opengl;

import java.io.*;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class CCTexture2D {
	public final String file;
	public final CGSize size;

	public CCTexture2D(String file) {
		this.file = file;
		try (DataInputStream in = new DataInputStream(
				CCDirector.sharedDirector().getActivity().getAssets().open(file))) {
			in.skipBytes(16);
			size = CGSize.make(in.readInt(), in.readInt());
		} catch (IOException e) {
			throw new RuntimeException("no image " + file, e);
		}
	}
}
