/*
 * Maps positions and scales laid out for a 320x480 logical screen onto the real display's pixels,
 * and swaps the running scene for a fresh one holding a new layer. INIT_SIZE_SCALE must run before
 * the rest, since each conversion reads the static size, scale and centre it sets.
 */
package com.rennodex.extremecarwreck.common;

import android.util.DisplayMetrics;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Screen size and scale; positions are given in logical units of a 320x480 screen.
 */
public class Macros
{
	public static CGSize	m_szWindow;
	public static CGSize	m_szScale;
	public static CGPoint	m_ptCenter;

	public static void INIT_SIZE_SCALE(DisplayMetrics dm)
	{
		m_szWindow = CGSize.make(dm.widthPixels, dm.heightPixels);
		// Each axis scales on its own, so a 640x1200 display gives 2 across and 2.5 up, and its
		// centre is (320, 600).
		m_szScale = CGSize.make(dm.widthPixels / 320.0f, dm.heightPixels / 480.0f);
		m_ptCenter = CGPoint.ccp(m_szWindow.width / 2, m_szWindow.height / 2);
	}

	public static float LOGICAL_TO_REAL_Y(float y)
	{
		return y * m_szScale.height;
	}

	public static void POSITION_NODE(CCNode node, float x, float y)
	{
		// With that scale, logical (160, 100) lands on pixel (320, 250).
		node.setPosition(x * m_szScale.width, LOGICAL_TO_REAL_Y(y));
	}

	/** The centre moved by parts of the window's size. */
	public static void POSITION_NODE_RATIO(CCNode node, float rx, float ry)
	{
		// Ratios are of the real window, not of logical units: on 640x1200, (0.25, -0.1) gives
		// (320 + 160, 600 - 120) = (480, 480).
		node.setPosition(m_ptCenter.x + rx * m_szWindow.width, m_ptCenter.y + ry * m_szWindow.height);
	}

	public static void LOCATE_NODE(CCNode parent, CCNode node, CGPoint pt)
	{
		POSITION_NODE(node, pt.x, pt.y);
		parent.addChild(node);
	}

	public static void LOCATE_NODE_CENTER(CCNode parent, CCNode node)
	{
		LOCATE_NODE(parent, node, CGPoint.ccp(160, 240));
	}

	public static void SET_SCALE(CCNode node)
	{
		node.setScaleX(m_szScale.width);
		node.setScaleY(m_szScale.height);
	}

	public static void REPLACE_LAYER(CCLayer oldLayer, CCLayer newLayer)
	{
		CCScene scene = CCScene.node();
		scene.addChild(newLayer);
		CCDirector.sharedDirector().replaceScene(scene);
	}

	public static void REPLACE_LAYER_WITH_FADE(CCLayer oldLayer, CCLayer newLayer, float duration, ccColor3B color)
	{
		REPLACE_LAYER(oldLayer, newLayer);
	}

	public static void REPLACE_LAYER_WITH_ROTOZOOM(CCLayer oldLayer, CCLayer newLayer, float duration)
	{
		REPLACE_LAYER(oldLayer, newLayer);
	}
}
