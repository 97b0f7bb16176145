/*
 * A slider: a bar sprite with a knob whose x offset from the bar's centre stands for a float
 * between the limit's lower and upper ends. Touches that start on the bar move the knob, and each
 * new value goes to the target by reflection, so setCallback must run before the first drag.
 */
package com.rennodex.extremecarwreck.common;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * A knob dragged along a bar for a value inside a Limit, handed by name to the target's methods
 * selector (while dragging) and endSelector (at the drag's end).
 */
public class SliderPaddle extends CCLayer
{
	private CCSprite	m_spBar;
	private CCSprite	m_spKnob;
	private Limit		m_limit;
	private float		m_fValue;
	private Object		m_target;
	private String		m_selector;
	private String		m_endSelector;
	private boolean		m_bDragging;

	public static SliderPaddle make(String barFile, String knobFile, Limit limit)
	{
		SliderPaddle slider = new SliderPaddle();
		slider.m_limit = limit;
		slider.m_spBar = CCSprite.sprite(barFile);
		slider.addChild(slider.m_spBar);
		slider.m_spKnob = CCSprite.sprite(knobFile);
		slider.addChild(slider.m_spKnob, 1);
		slider.setValue(limit.lower);
		slider.setIsTouchEnabled(true);
		return slider;
	}

	public void setCallback(Object target, String selector, String endSelector)
	{
		m_target = target;
		m_selector = selector;
		m_endSelector = endSelector;
	}

	public void setValue(float value)
	{
		if (m_limit.isLeft(value))
			value = m_limit.lower;
		else if (m_limit.isRight(value))
			value = m_limit.upper;
		m_fValue = value;
		float width = m_spBar.getContentSize().width;
		// The bar is centred on x = 0: for a limit of 0 to 1 and a 100-wide bar, value 0.75 puts
		// the knob at 75 - 50 = 25.
		m_spKnob.setPosition((value - m_limit.lower) / m_limit.length() * width - width / 2, 0);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		CGPoint pt = convertToNodeSpace(event.getX(), event.getY());
		float halfWidth = (m_spBar.getContentSize().width + m_spKnob.getContentSize().width) / 2;
		// The touch area spans the bar plus half a knob past each end, and the knob's full height.
		m_bDragging = Math.abs(pt.x) <= halfWidth && Math.abs(pt.y) <= m_spKnob.getContentSize().height / 2;
		return m_bDragging;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{
		if (m_bDragging)
			dragTo(event);
		return m_bDragging;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		if (!m_bDragging)
			return false;
		// The end moves the knob once more, so selector sees the final value just before
		// endSelector does.
		m_bDragging = false;
		dragTo(event);
		call(m_endSelector);
		return true;
	}

	private void dragTo(MotionEvent event)
	{
		float width = m_spBar.getContentSize().width;
		float x = convertToNodeSpace(event.getX(), event.getY()).x;
		// The inverse of setValue's mapping: x = 25 on that bar gives 0 + 75 / 100 * 1 = 0.75, and
		// setValue then pins anything past the ends.
		setValue(m_limit.lower + (x + width / 2) / width * m_limit.length());
		call(m_selector);
	}

	private void call(String selector)
	{
		try
		{
			// getMethod finds only a public method, declared or inherited, with one float
			// parameter. A missing method, or one that throws, becomes a RuntimeException.
			m_target.getClass().getMethod(selector, float.class).invoke(m_target, m_fValue);
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}
}
