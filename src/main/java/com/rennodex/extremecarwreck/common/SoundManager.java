/*
 * Keeps one player for looping music and a sound pool for short effects, with volumes that start
 * from the saved MUSIC_VOLUME and SOUND_VOLUME settings, so GameSetting must be initialized before
 * the first instance is made. release frees both and drops the instance, so the next
 * sharedSoundManager call builds a new one that rereads the settings.
 */
package com.rennodex.extremecarwreck.common;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import org.cocos2d.nodes.CCDirector;

/**
 * Looping music and sound effects, at the volumes saved in the settings.
 */
public class SoundManager
{
	private static SoundManager s_instance;

	private MediaPlayer	m_music;
	private int			m_nMusicId;
	/**
	 * The music's volume, applied to each new player in playMusic.
	 */
	private float		m_fSoundVolume = GameSetting.getFloatValue("MUSIC_VOLUME", 0.5f);
	private float		m_fEffectVolume = GameSetting.getFloatValue("SOUND_VOLUME", 0.5f);
	/**
	 * At most four effects sound at once.
	 */
	private final SoundPool	m_effects = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private final SparseIntArray	m_effectIds = new SparseIntArray();

	public static void initialize()
	{
		release();
		s_instance = new SoundManager();
	}

	public static SoundManager sharedSoundManager()
	{
		if (s_instance == null)
			s_instance = new SoundManager();
		return s_instance;
	}

	/** Frees the players; sharedSoundManager makes new ones. */
	public static void release()
	{
		if (s_instance != null)
		{
			if (s_instance.m_music != null)
				s_instance.m_music.release();
			s_instance.m_effects.release();
			s_instance = null;
		}
	}

	/** The music already playing goes on. */
	public void playMusic(int resId)
	{
		if (m_music != null && m_nMusicId == resId)
			return;
		if (m_music != null)
			m_music.release();
		m_nMusicId = resId;
		m_music = MediaPlayer.create(CCDirector.sharedDirector().getActivity(), resId);
		m_music.setLooping(true);
		setSoundVolume(m_fSoundVolume);
		m_music.start();
	}

	public void playEffect(int resId)
	{
		int soundId = m_effectIds.get(resId);
		// get gives 0 for a resource not yet loaded, so the first play of each resource loads it
		// and caches the pool's id.
		if (soundId == 0)
		{
			soundId = m_effects.load(CCDirector.sharedDirector().getActivity(), resId, 1);
			m_effectIds.put(resId, soundId);
		}
		m_effects.play(soundId, m_fEffectVolume, m_fEffectVolume, 1, 0, 1.0f);
	}

	public void setSoundVolume(float volume)
	{
		m_fSoundVolume = volume;
		if (m_music != null)
			m_music.setVolume(volume, volume);
	}

	public void setEffectVolume(float volume)
	{
		m_fEffectVolume = volume;
	}
}
