/*
 * Drives the meal scene with taps and drags and checks the panda's position, frame offset and the
 * last sound after each step. Both tests open scene index 1 and run in a fixed order: each drag
 * starts where an earlier step left a sprite, so reordering steps moves the wrong node.
 * assertFallen is the shared check for the fallen pose.
 */
package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.behaviour.sprite.S2_Chair;
import com.ralbetec.babybus.behaviour.sprite.S2_Panda;
import com.ralbetec.babybus.behaviour.sprite.S2_Rice;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;

public class Scene2Test extends Game {
	// Tap to eat; chair dragged away drops the panda, a tap replays the fall, food is refused; chair back reseats; food bites
	@Test
	public void mealEatFallReseatAndFeed() {
		openScene(1);
		S2_Panda panda = find(S2_Panda.class);
		tap(400, 350);
		assertEquals(R.raw.s2_eat, AudioManager.lastEffect);
		idle(0.3);
		assertEquals(559, panda.getTextureRect().x, 0);

		drag(200, 210, 200, 10);
		// Moving the chair 300 to the right takes it out from under the panda, which drops to y
		// 200 with the fall sound.
		drag(400, 90, 700, 90);
		assertEquals(R.raw.s2_droptoground, AudioManager.lastEffect);
		assertFallen(panda, 200);
		// While the panda is down, a tap on the first food plays only the touch sound and leaves
		// the rice at frame 315 instead of biting it.
		tap(405, 190);
		assertEquals(R.raw.s_touch_1, AudioManager.lastEffect);
		assertEquals(315, find(S2_Rice.class).getTextureRect().x, 0);
		tap(400, 250);
		assertEquals(R.raw.s2_droptoground, AudioManager.lastEffect);
		assertFallen(panda, 200);

		// The fallen panda is dragged up by 50, so it moves from y 200 to y 250 and stays down.
		drag(400, 250, 235, 300);
		assertFallen(panda, 250);
		// Dragging the chair back under the panda reseats it at (145, 270) with the seated frame
		// 748.
		drag(700, 140, 150, 120);
		assertEquals(145, panda.getPositionX(), 0.01);
		assertEquals(270, panda.getPositionY(), 0.01);
		assertEquals(748, panda.getTextureRect().x, 0);

		// Each row holds a tap point and a bite count; that many taps play the eat sound and the
		// next tap plays only the touch sound. For example, three bites at (405, 190), then a
		// fourth tap that is refused.
		float[][] foods = { { 405, 190, 3, 204 }, { 560, 190, 4, 0 }, { 280, 180, 1, 16 }, { 523, 142, 1, 755 },
				{ 360, 130, 1, 833 } };
		for (float[] food : foods) {
			for (int bite = 0; bite < food[2]; bite++) {
				tap(food[0], food[1]);
				assertEquals(R.raw.s2_eat, AudioManager.lastEffect);
			}
			tap(food[0], food[1]);
			assertEquals(R.raw.s_touch_1, AudioManager.lastEffect);
		}
		assertEquals(204, find(S2_Rice.class).getTextureRect().x, 0);
	}

	// Fall and reseat: the chair drops the panda once; a fallen panda dropped off the chair (even just above its side) stays down, on it (one side is enough) is reseated
	@Test
	public void fallAndReseatFollowTheChair() {
		openScene(1);
		S2_Panda panda = find(S2_Panda.class);
		S2_Chair chair = find(S2_Chair.class);
		drag(200, 210, 200, 10);
		// The chair moves by -300, from x 400 to x 100, which drops the panda.
		drag(445, 150, 145, 10);
		assertEquals(100, chair.getPositionX(), 0.01);
		assertFallen(panda, 200);
		drag(400, 250, 600, 400);
		assertFallen(panda, 350);
		// The chair ends at x 150, and the touch sound plays, but the panda is far from it and
		// stays down at y 350.
		drag(100, 30, 150, 150);
		assertEquals(R.raw.s_touch_1, AudioManager.lastEffect);
		assertFallen(panda, 350);
		drag(600, 400, 235, 300);
		assertEquals(145, panda.getPositionX(), 0.01);
		assertEquals(270, panda.getPositionY(), 0.01);
		assertEquals(748, panda.getTextureRect().x, 0);
		// The chair moves by +300, to x 450, so the seated panda falls.
		drag(150, 100, 450, 100);
		assertFallen(panda, 190);
		// A move of +95 puts the panda at y 285, just above the chair's side, and it stays down.
		drag(145, 200, 400, 295);
		assertFallen(panda, 285);
		// Lowered onto the chair at x 450, the panda is reseated 5 to its left, at x 445, matching
		// 145 for the chair at 150.
		drag(400, 295, 400, 200);
		assertEquals(445, panda.getPositionX(), 0.01);
	}

	/**
	 * Accepts either of two fallen frames, 278 or 459, so the test holds whichever one is showing.
	 */
	private static void assertFallen(S2_Panda panda, float y) {
		assertEquals(y, panda.getPositionY(), 0.01);
		assertTrue(panda.getTextureRect().x == 278 || panda.getTextureRect().x == 459);
	}
}
