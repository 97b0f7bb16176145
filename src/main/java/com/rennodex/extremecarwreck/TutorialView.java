/*
 * Shows the tutorial screen: a centred, scaled background with four navy, left-aligned 280 by 70
 * text labels, and any finished touch fades back to the main title.
 */
package com.rennodex.extremecarwreck;

import android.view.MotionEvent;

import com.rennodex.extremecarwreck.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class TutorialView extends CCLayer
{
	public TutorialView()
	{
		setIsTouchEnabled(true);
		CCSprite backImg = CCSprite.sprite("tutorial.png");
		Macros.LOCATE_NODE_CENTER(this, backImg);
		Macros.SET_SCALE(backImg);
		
		String[] strText = new String[] {
				" Stack the random sized blocks as high as you can.", 
				" Use your skills to land them without tipping any over, or you lose!",
				" Free Version : Continuous style gameplay with lmited score.",
				" PAID version : Continuous style gameplay UNLIMITED SCORE"};
		
		CCLabel labelText = null;
		for (int i = 0; i < strText.length; i ++)
		{			
			labelText = CCLabel.makeLabel(
					strText[i], 
					CGSize.make(280, 70), 
					CCLabel.TextAlignment.LEFT,
					"Georgia-Bold", 
					20);
			labelText.setColor(ccColor3B.ccc3(0, 0, 128));
			// The first two lines stack down from y 240 and the last two from y 100, 50 apart,
			// giving y values 240, 190, 100 and 50 for i from 0 to 3.
			if (i<2)
			{
				Macros.LOCATE_NODE(this, labelText, CGPoint.ccp(160, 240-i*50));
			}
			else
			{
				Macros.LOCATE_NODE(this, labelText, CGPoint.ccp(160, 100-(i-2)*50));
			}
		}
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{		
		Macros.REPLACE_LAYER_WITH_FADE(this, new MainTitle(), 0.3f, ccColor3B.ccBLACK);
		return super.ccTouchesEnded(event);
	}
}
