/*
 * Checks the peeing scene while the panda is held by a touch down with no touch up. The droplets
 * are found by scanning every node for sprites 5 wide. After release, a tap low on the panda gives
 * the fart and title frames, and a tap higher sets the title back.
 */
package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ralbetec.babybus.behaviour.sprite.S4_Panda;
import com.ralbetec.babybus.behaviour.sprite.Title;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class Scene4Test extends Game {
	// Holding the panda jumps droplets into the pool with a repeating sound; release stops both; fart band and title frames
	@Test
	public void peeWhileHeldFartInTheLowBand() {
		openScene(3);
		S4_Panda panda = find(S4_Panda.class);
		Title title = find(Title.class);
		// The down event has no matching up until the release below, so the panda counts as held
		// for both idle periods.
		touch(MotionEvent.ACTION_DOWN, 200, 350);
		idle(0.99);
		List<Sprite> drops = drops();
		assertTrue(drops.size() > 30);
		float farthest = 0;
		for (Sprite drop : drops) {
			// Every droplet lies between x 240 and 435, and at least one passes x 425, so the
			// stream reaches the far end of the pool.
			assertTrue(drop.getPositionX() >= 240 && drop.getPositionX() <= 435);
			farthest = Math.max(farthest, drop.getPositionX());
		}
		assertTrue(farthest > 425);
		// Clearing the last sound first means the next check can only pass if the pee sound plays
		// again during this second.
		AudioManager.lastEffect = 0;
		idle(1);
		assertEquals(R.raw.s4_urine, AudioManager.lastEffect);
		touch(MotionEvent.ACTION_UP, 200, 350);
		assertFalse(AudioManager.playingEffects.contains(R.raw.s4_urine));
		assertEquals(0, title.getTextureRect().x, 0);
		// Cleared again, so after release a value of 0 shows that no sound restarted during the 2
		// s.
		AudioManager.lastEffect = 0;
		idle(2);
		assertTrue(drops().isEmpty());
		assertEquals(0, AudioManager.lastEffect);

		// A tap at y 190 falls in the fart band: title frame 163, panda child frame 801, and no
		// droplets.
		tap(200, 190);
		assertEquals(R.raw.s4_fart, AudioManager.lastEffect);
		assertEquals(163, title.getTextureRect().x, 0);
		assertEquals(801, ((Sprite) panda.getChildren().get(0)).getTextureRect().x, 0);
		assertTrue(drops().isEmpty());
		tap(200, 400);
		assertEquals(0, title.getTextureRect().x, 0);
	}

	/**
	 * Any sprite whose frame is 5 wide counts as a droplet, wherever it is attached.
	 */
	private static List<Sprite> drops() {
		List<Sprite> out = new ArrayList<Sprite>();
		for (Node node : all()) {
			if (node instanceof Sprite && ((Sprite) node).getTextureRect().width == 5) {
				out.add((Sprite) node);
			}
		}
		return out;
	}
}
