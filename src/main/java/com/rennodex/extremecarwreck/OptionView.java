/*
 * Builds the settings screen: starts the back music track, shows a centred background, and adds
 * two half-scale sliders over 0 to 1, one for music volume and one for effect volume. Each slider
 * starts from its saved setting. It sends live moves to SoundManager and saves the final value to
 * GameSetting when released. Ending a touch on the layer fades back to the main title.
 */
package com.rennodex.extremecarwreck;

import android.view.MotionEvent;

import com.rennodex.extremecarwreck.common.GameSetting;
import com.rennodex.extremecarwreck.common.Limit;
import com.rennodex.extremecarwreck.common.Macros;
import com.rennodex.extremecarwreck.common.SliderPaddle;
import com.rennodex.extremecarwreck.common.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class OptionView extends CCLayer
{
	public SliderPaddle	m_slideMusicVolumn;
	public SliderPaddle 	m_slideSoundVolumn;
	
	public OptionView()
	{
		super();
		
		SoundManager.sharedSoundManager().playMusic(R.raw.back);
		
		CCSprite sprtBackground = CCSprite.sprite("settings/settings_bg-hd.png");
		Macros.LOCATE_NODE_CENTER(this, sprtBackground);
		Macros.SET_SCALE(sprtBackground);
		
		m_slideMusicVolumn = SliderPaddle.make(
				"settings/stats_bar-hd.png", 
				"settings/stats_knob-hd.png", 
				Limit.make(0, 1));
		// The two strings name the live and release handlers below, so renaming those methods
		// means changing these strings too.
		m_slideMusicVolumn.setCallback(this, "setMusicVolumn", "setMusicVolumnEnded");
		// Falls back to 0.5, the slider midpoint, when no volume has been saved yet.
		m_slideMusicVolumn.setValue(GameSetting.getFloatValue("MUSIC_VOLUME", 0.5f));
		Macros.POSITION_NODE_RATIO(m_slideMusicVolumn, 0.240f, 0.010f);
		m_slideMusicVolumn.setScale(0.5f);
		addChild(m_slideMusicVolumn);
		
		m_slideSoundVolumn = SliderPaddle.make(
				"settings/stats_bar-hd.png", 
				"settings/stats_knob-hd.png", 
				Limit.make(0, 1));
		m_slideSoundVolumn.setCallback(this, "setSoundVolumn", "setSoundVolumnEnded");
		m_slideSoundVolumn.setValue(GameSetting.getFloatValue("SOUND_VOLUME", 0.5f));
		// Same x ratio as the music slider but a lower y ratio, so this slider sits beneath it.
		Macros.POSITION_NODE_RATIO(m_slideSoundVolumn, 0.240f, -0.130f);
		m_slideSoundVolumn.setScale(0.5f);
		addChild(m_slideSoundVolumn);
		
		setIsTouchEnabled(true);
	}
	
	public void setMusicVolumn(float ftValue)
	{		
		SoundManager.sharedSoundManager().setSoundVolume(ftValue);
	}
	
	public void setMusicVolumnEnded(float ftValue)
	{
		GameSetting.putValue("MUSIC_VOLUME", ftValue);
	}
	
	public void setSoundVolumn(float ftValue)
	{		
		SoundManager.sharedSoundManager().setEffectVolume(ftValue);
	}
	
	public void setSoundVolumnEnded(float ftValue)
	{
		GameSetting.putValue("SOUND_VOLUME", ftValue);
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{		
		Macros.REPLACE_LAYER_WITH_FADE(this, new MainTitle(), 0.3f, ccColor3B.ccBLACK);
		return super.ccTouchesEnded(event);
	}
}
