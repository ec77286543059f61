/*
 * Checks the bath scene. Tub bubbles drift and go away, and the shower toggles between the water
 * loop and the dance loop. The panda restarts the dance loop when tapped, and a drag moves the tub
 * together with its washcloth. Sounds are checked through the last effect and the set of playing
 * effects. Loop timing is measured by tapping at (620, 70), which plays the touch sound, and
 * waiting for the loop sound to show up as the last effect again.
 */
package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.behaviour.sprite.S6_Bathtub;
import com.ralbetec.babybus.behaviour.sprite.S6_Bathtub_Paopao2;
import com.ralbetec.babybus.behaviour.sprite.S6_Panda;
import com.ralbetec.babybus.behaviour.sprite.S6_Pengtou;
import com.ralbetec.babybus.behaviour.sprite.S6_WashCloth;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

import org.junit.Test;

import java.util.List;

public class Scene6Test extends Game {
	// Tub bubbles fall or rise and vanish, a tap pops one; a shower tap makes the panda dance to a looping sound that a tap on the panda restarts; the tub carries the washcloth
	@Test
	public void bubblesComeAndGoShowerTapMakesThePandaDanceAndTheTubCarriesTheCloth() {
		openScene(5);
		S6_Bathtub tub = find(S6_Bathtub.class);
		List<Node> bubbles = tub.getChildren();
		float[] y = new float[bubbles.size()];
		// highest starts as child 0 whatever its type, and then moves to any Paopao2 bubble placed
		// higher.
		Node highest = bubbles.get(0);
		for (int i = 0; i < y.length; i++) {
			y[i] = bubbles.get(i).getPositionY();
			if (bubbles.get(i) instanceof S6_Bathtub_Paopao2 && y[i] > highest.getPositionY()) {
				highest = bubbles.get(i);
			}
		}
		idle(0.2);
		for (int i = 0; i < y.length; i++) {
			// After 0.2 s each Paopao2 bubble has risen and every other kind has not.
			assertEquals(bubbles.get(i) instanceof S6_Bathtub_Paopao2, bubbles.get(i).getPositionY() > y[i]);
		}
		// Bubble positions are in the tub's space, so the tap point is converted to world space
		// first.
		WYPoint p = tub.convertToWorldSpace(highest.getPositionX(), highest.getPositionY());
		tap(p.x, p.y);
		assertEquals(R.raw.s_explode, AudioManager.lastEffect);
		idle(0.5);
		assertNull(highest.getParent());
		idle(5);
		for (Node bubble : bubbles) {
			assertNull(bubble.getParent());
		}

		Node water = find(S6_Pengtou.class).getChildren().get(0);
		assertTrue(water.isVisible());
		// The first shower tap hides the water, puts the panda on frame y 359, stops the water
		// loop and starts the dance loop.
		tap(200, 400);
		idle(0.5);
		assertFalse(water.isVisible());
		assertEquals(359, ((Sprite) find(S6_Panda.class)).getTextureRect().y, 0);
		assertFalse(AudioManager.playingEffects.contains(R.raw.s6_water));
		assertTrue(AudioManager.playingEffects.contains(R.raw.s6_mouse));
		tap(620, 70);
		assertEquals(R.raw.s_touch_1, AudioManager.lastEffect);
		idle(3.5);
		assertEquals(R.raw.s6_mouse, AudioManager.lastEffect);
		Node panda = find(S6_Panda.class);
		// The tap at (620, 70) sets the last sound to touch, so the dance sound appearing right
		// after the panda tap shows that the tap restarted the loop.
		tap(620, 70);
		tap(panda.getPositionX(), panda.getPositionY());
		assertEquals(R.raw.s6_mouse, AudioManager.lastEffect);
		tap(620, 70);
		// After a restart the dance sound has not come back at 3.2 s but has by 3.5 s.
		idle(3.2);
		assertEquals(R.raw.s_touch_1, AudioManager.lastEffect);
		idle(0.3);
		assertEquals(R.raw.s6_mouse, AudioManager.lastEffect);

		Node cloth = find(S6_WashCloth.class);
		// The tub moves by (-100, +50) to (260, 170), and the cloth keeps its 100 offset to the
		// left, ending at (160, 170).
		drag(575, 150, 475, 200);
		assertEquals(260, tub.getPositionX(), 0.01);
		assertEquals(170, tub.getPositionY(), 0.01);
		assertEquals(160, cloth.getPositionX(), 0.01);
		assertEquals(170, cloth.getPositionY(), 0.01);
	}

	// Rule: a second shower tap brings back the water, the bath frames and the wash loop and ends the dance loop; a drag toggles nothing
	@Test
	public void showerTapsToggleWaterAndDanceOnAndOffButADragDoesNot() {
		openScene(5);
		S6_Pengtou shower = find(S6_Pengtou.class);
		Node water = shower.getChildren().get(0);
		tap(200, 400);
		tap(200, 400);
		idle(0.5);
		assertTrue(water.isVisible());
		assertEquals(94, ((Sprite) find(S6_Panda.class)).getTextureRect().y, 0);
		assertTrue(AudioManager.playingEffects.contains(R.raw.s6_water));
		assertFalse(AudioManager.playingEffects.contains(R.raw.s6_mouse));
		tap(620, 70);
		// The water loop has not come round again 4 s after the touch sound, but it has by 6 s.
		idle(4);
		assertEquals(R.raw.s_touch_1, AudioManager.lastEffect);
		idle(2);
		assertEquals(R.raw.s6_water, AudioManager.lastEffect);
		// Moving the shower 60 to the right, to x 300, leaves the water on and its loop playing.
		drag(200, 400, 260, 400);
		assertEquals(300, shower.getPositionX(), 0.01);
		assertTrue(water.isVisible());
		assertTrue(AudioManager.playingEffects.contains(R.raw.s6_water));
	}
}
