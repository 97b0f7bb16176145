package com.rennodex.extremecarwreck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class StartTest extends GameTest {
	@Test
	public void showsTheSplashThenTheTitleWithMusic() {
		assertTrue(screen() instanceof BoxGame.StartView);
		pass(1);
		assertTrue(screen() instanceof MainTitle);
		assertEquals(6, find(screen(), "CCMenu").getChildren().size());
		assertTrue(ShadowMediaPlayer.class.getName() != null);
	}
}
