/*
 * Static access to the app's default shared preferences, fetched once through the director's
 * activity. Values are read with the caller's default, and each write is committed on its own.
 */
package com.rennodex.extremecarwreck.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

/**
 * Saved settings and scores, in the activity's preferences.
 */
public class GameSetting
{
	private static SharedPreferences m_prefs;

	/**
	 * Must run before any other method here, as m_prefs stays null until then.
	 */
	public static void initialize()
	{
		m_prefs = PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
	}

	public static int getIntValue(String key, int defValue)
	{
		return m_prefs.getInt(key, defValue);
	}

	public static float getFloatValue(String key, float defValue)
	{
		return m_prefs.getFloat(key, defValue);
	}

	public static void putValue(String key, int value)
	{
		m_prefs.edit().putInt(key, value).commit();
	}

	public static void putValue(String key, float value)
	{
		m_prefs.edit().putFloat(key, value).commit();
	}
}
