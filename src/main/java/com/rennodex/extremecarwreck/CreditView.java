/*
 * Credits screen that shows credit.png and bg_credit.png at logical (160, 200). Touch is enabled
 * so that when any touch ends, the layer is replaced by a new MainTitle with a 0.3 s fade through
 * black.
 */
package com.rennodex.extremecarwreck;

import android.view.MotionEvent;

import com.rennodex.extremecarwreck.common.Global;
import com.rennodex.extremecarwreck.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class CreditView extends CCLayer{
	public CreditView(){
		CCSprite m_spBg = Global.mySpriteWithFile("credit.png");
		Macros.LOCATE_NODE_CENTER(this, m_spBg);
		
		CCSprite m_spBg_credit = Global.mySpriteWithFile("bg_credit.png");
		Macros.POSITION_NODE(m_spBg_credit, 160.0f, 200.0f);
		addChild(m_spBg_credit);
		
		setIsTouchEnabled(true);
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// The transition starts before super runs, and the super result is returned unchanged.
		Macros.REPLACE_LAYER_WITH_FADE(this, new MainTitle(), 0.3f, ccColor3B.ccBLACK);
		
		return super.ccTouchesEnded(event);
	}
}
