// Stand-in for the cocos2d-android engine: the view the director runs in;
// it draws nothing and hands its touches to the director.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.*;

import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return CCDirector.sharedDirector().onTouchEvent(event);
	}
}
