/*
 * Checks the two corner buttons in the bath scene. A tap at (740, 420) replaces the scene's layer
 * with a new instance, and a tap at (60, 420) opens the welcome page on the card for the scene
 * that was open.
 */
package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.behaviour.layer.Layer6;
import com.ralbetec.babybus.behaviour.layer.WelcomeLayer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;

public class SceneButtonsTest extends Game {
	// Refresh rebuilds the scene; back stops its looping sound and opens the welcome page on its card
	@Test
	public void refreshRebuildsSceneAndBackReturnsToItsCard() {
		openScene(5);
		Layer6 before = find(Layer6.class);
		assertNotNull(before);
		assertTrue(AudioManager.playingEffects.contains(R.raw.s6_water));
		tap(740, 420);
		assertNotNull(find(Layer6.class));
		assertNotSame(before, find(Layer6.class));
		tap(60, 420);
		assertNotNull(find(WelcomeLayer.class));
		// The page index 5 matches openScene(5) above.
		assertEquals(5, find(PageControl.class).getCurrentPage());
		// The water loop is checked only after a 7 s wait, not right after the back tap.
		idle(7);
		assertFalse(AudioManager.playingEffects.contains(R.raw.s6_water));
	}
}
