/*
 * Shares game-wide state and sprite helpers: object state codes, current and high score, a TRIAL
 * flag, and factory and teardown methods for sprites, menu images and labels. Created sprites and
 * digit labels are scaled by Macros.m_szScale on each axis. Each remover first evicts the node's
 * texture from the shared texture cache and then detaches the node with cleanup.
 */
package com.rennodex.extremecarwreck.common;

import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.types.ccColor3B;

public class Global
{
	public static final int	ST_NONE		= 0;
	public static final int	ST_SCALE	= 1;
	public static final int	ST_MOVING	= 2;
	public static final int	ST_DOWN		= 3;
	public static final int	ST_NEW		= 4; 
	
	public static int 	gHighScore;
	public static int 	gCurScore;
	

	public static int 	TRIAL = 0;
	
	
	public static CCLabelAtlas GetNumSprite(ccColor3B color, int nNum)
	{
		CCLabelAtlas spNum = null;
		// The colour is matched by reference against ccRED, ccWHITE and ccYELLOW, each choosing a
		// digit atlas of 15 by 16 glyphs starting at '0'.
		if (color == ccColor3B.ccRED)
		{
			spNum = CCLabelAtlas.label("0123456789", "image/store_popup_numbers_red.png", 15, 16, '0');
		}
		else if (color == ccColor3B.ccWHITE)
		{
			spNum = CCLabelAtlas.label("0123456789", "image/yourcoins_white_numbers.png", 15, 16, '0');
		}
		else if (color == ccColor3B.ccYELLOW)		
		{
			spNum = CCLabelAtlas.label("0123456789", "image/yourcoins_yellow_numbers.png", 15, 16, '0');
		}
		
		spNum.setScaleX(Macros.m_szScale.width);
		spNum.setScaleY(Macros.m_szScale.height);
		// The number is shown as decimal text, so 42 renders the glyphs for '4' and '2'.
		spNum.setString(String.format("%d", nNum));
		
		return spNum;
	}
	
	// create a sprite with "scaling"
	public static CCSprite mySpriteWithFile(String fileName)
	{
		CCSprite mySprite = null;
		
		// A null file name yields a null sprite instead of a scaled one.
		if (fileName != null)
		{
			mySprite = CCSprite.sprite(fileName);
			
			mySprite.setScaleX(Macros.m_szScale.width);
			mySprite.setScaleY(Macros.m_szScale.height);
		
		}
		
		return mySprite;
	}
	
	public static void removeSprite(CCSprite sp)
	{
		if (sp != null) {
			CCTextureCache.sharedTextureCache().removeTexture(sp.getTexture());
			sp.removeFromParentAndCleanup(true);
		}
	}
	
	public static void removeMenuItemImage(CCMenuItemImage item)
	{
		if (item != null) {
			// The normal and selected images are both cast to CCSprite and torn down the same way.
			CCSprite sprite = (CCSprite) item.getNormalImage();
			CCTextureCache.sharedTextureCache().removeTexture(sprite.getTexture());
			sprite.removeFromParentAndCleanup(true);

			sprite = (CCSprite) item.getSelectedImage();
			CCTextureCache.sharedTextureCache().removeTexture(sprite.getTexture());
			sprite.removeFromParentAndCleanup(true);
		}
	}

	public  static void removeLabel(CCBitmapFontAtlas label) {
		if (label != null) {
			CCTextureCache.sharedTextureCache().removeTexture(
					label.getTexture());
			label.removeFromParentAndCleanup(true);
		}
	}
}
