/*
 * High-score screen that shows the stored "HIGH_SCORE" value as a white, centered label over
 * highscore.png. When any touch ends, it returns to a new MainTitle with a 0.3 s fade through
 * black.
 */
package com.rennodex.extremecarwreck;

import android.view.MotionEvent;

import com.rennodex.extremecarwreck.common.GameSetting;
import com.rennodex.extremecarwreck.common.Global;
import com.rennodex.extremecarwreck.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class HighScoreView extends CCLayer{
	public HighScoreView(){
		isTouchEnabled_ = true;
		
		CCSprite m_spBg = Global.mySpriteWithFile("highscore.png");
		Macros.LOCATE_NODE_CENTER(this, m_spBg);
		Macros.SET_SCALE(m_spBg);
		
		// Reads 0 when no high score has been saved yet, so the label then shows "0".
		int nhighScore = GameSetting.getIntValue("HIGH_SCORE", 0);
		CCLabel label = CCLabel.makeLabel(String.valueOf(nhighScore), CGSize.make(280, 60), CCLabel.TextAlignment.CENTER, "Georgia-Bold", 80);
		label.setColor(ccColor3B.ccWHITE);
		Macros.LOCATE_NODE_CENTER(this, label);
		Macros.SET_SCALE(label);
		// Sets the label's final position by scaling logical (160, 250) by m_szScale; for example,
		// a 2 × 2 scale gives (320, 500).
		label.setPosition(Macros.m_szScale.width * 160.0f, Macros.m_szScale.height * 250.0f);
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		Macros.REPLACE_LAYER_WITH_FADE(this, new MainTitle(), 0.3f, ccColor3B.ccBLACK);
		
		return super.ccTouchesEnded(event);
	}
}
