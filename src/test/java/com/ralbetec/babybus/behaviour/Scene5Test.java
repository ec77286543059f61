/*
 * Covers the beach drinking scene. Five pieces start at fixed spots and follow a drag. Holding the
 * panda switches its, the cup's and the straw's frames, drains the cup and sends bubbles up. The
 * helpers pick out bubbles as panda children at frame x 818, and compare frames by their WYRect
 * text. The cup is always child 0 and the straw child 1 of the panda.
 */
package com.ralbetec.babybus.behaviour;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.behaviour.sprite.S5_Cloud1;
import com.ralbetec.babybus.behaviour.sprite.S5_Cloud2;
import com.ralbetec.babybus.behaviour.sprite.S5_Panda;
import com.ralbetec.babybus.behaviour.sprite.S5_Sand;
import com.ralbetec.babybus.behaviour.sprite.S5_Sun;
import com.ralbetec.babybus.behaviour.sprite.S5_Umbrella;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class Scene5Test extends Game {
	// Holding the panda drinks (frames, cup drains, sound), bubbles rise; sun, clouds, sand, umbrella slide in and drag
	@Test
	public void holdingThePandaDrinksAndTheBeachPiecesSlideInAndDrag() {
		openScene(4);
		Class<?>[] types = { S5_Sun.class, S5_Cloud1.class, S5_Cloud2.class, S5_Sand.class, S5_Umbrella.class };
		// Each row gives a piece's start x, y and then a point to grab it. Each drag moves it by
		// (+30, -20). For example, the sun at (100, 400), grabbed at (140, 360), ends at (130,
		// 380).
		float[][] at = { { 100, 400, 140, 360 }, { 700, 360, 700, 350 }, { 660, 290, 660, 290 }, { 450, 40, 330, 25 },
				{ 360, 240, 300, 300 } };
		for (int i = 0; i < types.length; i++) {
			Node node = find(types[i].getName());
			assertEquals(at[i][0], node.getPositionX(), 0.01);
			assertEquals(at[i][1], node.getPositionY(), 0.01);
			AudioManager.lastEffect = 0;
			drag(at[i][2], at[i][3], at[i][2] + 30, at[i][3] - 20);
			assertEquals(R.raw.s_touch_1, AudioManager.lastEffect);
			assertEquals(at[i][0] + 30, node.getPositionX(), 0.01);
			assertEquals(at[i][1] - 20, node.getPositionY(), 0.01);
		}
		S5_Panda panda = find(S5_Panda.class);
		List<Node> bubbles = bubbles(panda);
		// The last bubble child is the newest; once drinking starts it must rise, and after
		// another second a different bubble is last.
		Node newest = bubbles.get(bubbles.size() - 1);
		float y = newest.getPositionY();
		touch(ACTION_DOWN, 470, 150);
		idle(0.3);
		assertTrue(newest.getPositionY() > y);
		assertEquals(r(374, 481, 252, 231), rect(panda));
		assertEquals(r(409, 713, 15, 168), rect(panda.getChildren().get(1)));
		assertTrue(AudioManager.playingEffects.contains(R.raw.s5_drink));
		assertEquals(r(627, 486, 190, 92), rect(panda.getChildren().get(0)));
		idle(1);
		assertTrue(bubbles(panda).size() > 0);
		assertNotEquals(newest, bubbles(panda).get(bubbles(panda).size() - 1));
		touch(ACTION_UP, 470, 150);
		assertFalse(AudioManager.playingEffects.contains(R.raw.s5_drink));
	}

	// Rule: the cup drains 2 per 0.12 s only while held, and when empty sounds drink-up once, restores the straw and stops the bubbles
	@Test
	public void cupDrainsInStepsWhileHeldAndSoundsDrinkUpOnceWhenEmpty() {
		openScene(4);
		S5_Panda panda = find(S5_Panda.class);
		Node cup = panda.getChildren().get(0);
		Node straw = panda.getChildren().get(1);
		touch(ACTION_DOWN, 470, 150);
		// The extra 0.06 s keeps the check between drain ticks. The cup height plus its y stays
		// 578, as in 86 + 492, so the liquid drops from the top while the bottom stays put.
		idle(0.12 * 5 + 0.06);
		assertEquals(r(627, 492, 190, 86), rect(cup));
		touch(ACTION_UP, 470, 150);
		// Once released, the cup keeps its height for a full second and the straw goes back to
		// frame x 393.
		idle(1);
		assertEquals(r(627, 492, 190, 86), rect(cup));
		assertEquals(r(393, 713, 15, 168), rect(straw));
		touch(ACTION_DOWN, 470, 150);
		// Forty-three more steps of 2 take the height from 86 to 0 (86 - 43 * 2 = 0). The drink-up
		// sound waits for the next tick.
		idle(0.12 * 43 + 0.06);
		assertEquals(r(627, 578, 190, 0), rect(cup));
		assertNotEquals(R.raw.s5_drinkup, AudioManager.lastEffect);
		idle(0.12);
		assertEquals(R.raw.s5_drinkup, AudioManager.lastEffect);
		assertEquals(r(393, 713, 15, 168), rect(straw));
		// With the last sound cleared, a 0 after 2 s proves drink-up did not play again while the
		// panda is still held.
		AudioManager.lastEffect = 0;
		idle(2);
		assertEquals(0, AudioManager.lastEffect);
		assertEquals(r(627, 578, 190, 0), rect(cup));
		assertTrue(bubbles(panda).isEmpty());
		touch(ACTION_UP, 470, 150);
		assertFalse(AudioManager.playingEffects.contains(R.raw.s5_drinkup));
	}

	// Rule: while the cup drains no bubble shows above the liquid, so none is left once it is empty
	@Test
	public void bubblesVanishAtTheSurface() {
		openScene(4);
		S5_Panda panda = find(S5_Panda.class);
		Sprite cup = (Sprite) panda.getChildren().get(0);
		touch(ACTION_DOWN, 470, 150);
		// Sixty checks 0.1 s apart cover 6 s of holding. Each bubble's y, in the panda's space,
		// must stay below the cup's current height.
		for (int i = 0; i < 60; i++) {
			idle(0.1);
			for (Node bubble : bubbles(panda)) {
				assertTrue(bubble.getPositionY() < cup.getTextureRect().height);
			}
		}
		assertEquals(0, cup.getTextureRect().height, 0);
		assertTrue(bubbles(panda).isEmpty());
	}

	private static List<Node> bubbles(Node panda) {
		List<Node> out = new ArrayList<Node>();
		for (Node child : panda.getChildren()) {
			// Casts every panda child to Sprite, so a child that is not a Sprite would throw here.
			if (((Sprite) child).getTextureRect().x == 818) {
				out.add(child);
			}
		}
		return out;
	}

	private static String rect(Node sprite) {
		return ((Sprite) sprite).getTextureRect().toString();
	}

	/**
	 * Rects are compared as text from WYRect.toString, so x, y, width and height must all match as
	 * printed.
	 */
	private static String r(float x, float y, float w, float h) {
		return WYRect.make(x, y, w, h).toString();
	}
}
