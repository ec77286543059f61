package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.behaviour.sprite.S7_Panda;
import com.ralbetec.babybus.behaviour.sprite.S7_WashingTable_Faucet;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;

public class Scene7Test extends Game {
	// A faucet tap runs the water over the panda (washing frames, splash), dragging it out restores it, back in washes it, water off makes it laugh
	@Test
	public void faucetTogglesWaterAndThePandaWashesUnderIt() {
		openScene(6);
		Sprite faucet = find(S7_WashingTable_Faucet.class);
		Node water = faucet.getChildren().get(0);
		Sprite panda = find(S7_Panda.class);
		tap(480, 200);
		assertTrue(water.isVisible());
		assertEquals(r(216, 0, 162, 138), faucet.getTextureRect().toString());
		assertTrue(AudioManager.playingEffects.contains(R.raw.s6_water));
		idle(0.25);
		assertWashing(panda, 310, 197);
		drag(300, 250, 100, 250);
		assertRestored(panda);
		drag(100, 250, 300, 250);
		idle(0.25);
		assertWashing(panda, 310, 197);
		tap(480, 200);
		assertFalse(water.isVisible());
		assertFalse(AudioManager.playingEffects.contains(R.raw.s6_water));
		assertEquals(R.raw.s8_xi, AudioManager.lastEffect);
		assertEquals(r(432, 293, 242, 296), panda.getTextureRect().toString());
		idle(1);
		assertRestored(panda);
	}

	// Rule: dragging the table or the faucet away from the panda under running water restores it, back onto it washes it; with the water off nothing washes
	@Test
	public void tableOrFaucetDraggedOffAndOntoThePandaStopsAndStartsTheWash() {
		openScene(6);
		Sprite panda = find(S7_Panda.class);
		drag(300, 250, 100, 250);
		drag(100, 250, 300, 250);
		idle(0.25);
		assertRestored(panda);
		tap(480, 200);
		drag(480, 80, 730, 80);
		assertRestored(panda);
		drag(730, 80, 480, 80);
		idle(0.25);
		assertWashing(panda, 310, 197);
		drag(480, 160, 730, 160);
		assertRestored(panda);
		drag(730, 160, 480, 160);
		idle(0.25);
		assertWashing(panda, 310, 197);
	}

	private static void assertWashing(Sprite panda, float x, float y) {
		assertEquals(r(0, 293, 216, 292), panda.getTextureRect().toString());
		assertEquals(1, panda.getChildren().size());
		assertEquals(x, panda.getPositionX(), 0.01);
		assertEquals(y, panda.getPositionY(), 0.01);
	}

	private static void assertRestored(Sprite panda) {
		idle(0.25);
		assertEquals(r(595, 0, 216, 292), panda.getTextureRect().toString());
		assertTrue(panda.getChildren().isEmpty());
	}

	private static String r(float x, float y, float w, float h) {
		return WYRect.make(x, y, w, h).toString();
	}
}
