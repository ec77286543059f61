/*
 * Plays out the toilet scene: a poop and a puff, toilet paper, a burst of taps on the panda, and a
 * flush started from the dragged stool. The poop and paper sprites live in one container node
 * found through the DUNG class name. The flush detaches that container and a new, empty one takes
 * its place. The second test checks that the tap burst only triggers when all its hits fall inside
 * one time window.
 */
package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.behaviour.sprite.S3_CloseStool;
import com.ralbetec.babybus.behaviour.sprite.S3_CloseStoolCover;
import com.ralbetec.babybus.behaviour.sprite.S3_Panda;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;

public class Scene3Test extends Game {
	/**
	 * The container is found by this engine class name, and its children are the poop first, then
	 * the paper.
	 */
	private static final String DUNG = "com.wiyun.engine.nodes.Layer";

	// Poop lands on the stool then a puff; toilet paper; six quick taps; flush; the stool drags its cover
	@Test
	public void toiletPoopPaperSixTapsFlushAndDrag() {
		openScene(2);
		idle(0.2);
		S3_Panda panda = find(S3_Panda.class);
		Node dung = find(DUNG);
		tap(446, 350);
		assertEquals(R.raw.s3_stool, AudioManager.lastEffect);
		// After 1.1 s the poop has landed at y 215, between x 400 and 450, the puff sound has
		// played and the panda has one child, the puff.
		idle(1.1);
		Node poop = dung.getChildren().get(0);
		assertEquals(215, poop.getPositionY(), 0.01);
		assertTrue(poop.getPositionX() >= 400 && poop.getPositionX() <= 450);
		assertEquals(R.raw.s3_expiration, AudioManager.lastEffect);
		assertEquals(1, panda.getChildren().size());
		tap(500, 250);
		assertEquals(R.raw.s_touch_2, AudioManager.lastEffect);
		assertEquals(872, ((Sprite) dung.getChildren().get(1)).getTextureRect().x, 0);

		// Four more hits on the panda; together with the earlier hit in the same window, they play
		// the ao sound.
		for (int i = 3; i <= 6; i++) {
			tap(446, 350);
		}
		assertEquals(R.raw.ao, AudioManager.lastEffect);
		idle(0.5);
		assertEquals(683, panda.getTextureRect().x, 0);
		int count = dung.getChildren().size();
		// During the ao pose a tap adds nothing to the container, and 0.5 s later the panda is
		// back at frame 164 and takes touches again.
		tap(446, 350);
		assertEquals(count, dung.getChildren().size());
		idle(0.5);
		assertEquals(164, panda.getTextureRect().x, 0);
		assertTrue(panda.isTouchEnabled());

		S3_CloseStool stool = find(S3_CloseStool.class);
		Node cover = find(S3_CloseStoolCover.class);
		// The stool moves by (-100, -50) to x 300, and the cover moves with it to (325, 165).
		drag(340, 150, 240, 100);
		assertEquals(300, stool.getPositionX(), 0.01);
		assertEquals(325, cover.getPositionX(), 0.01);
		assertEquals(165, cover.getPositionY(), 0.01);
		// Tapping the stool at its new spot flushes: the button turns and the container shrinks.
		// After 3 s the button is back at 0 and the old container is gone.
		tap(240, 100);
		assertEquals(R.raw.s3_wash, AudioManager.lastEffect);
		idle(0.25);
		Node button = stool.getChildren().get(0);
		assertTrue(button.getRotation() > 0);
		assertTrue(dung.getScaleX() < 1);
		idle(3);
		assertEquals(0, button.getRotation(), 0.01);
		assertNull(dung.getParent());
		assertNotSame(dung, find(DUNG));
		assertEquals(0, find(DUNG).getChildren().size());
	}

	// Six hits within one 3 s window: five do not trigger, nor six split by the reset
	@Test
	public void sixTapsMustFallInOneWindow() {
		openScene(2);
		idle(0.2);
		S3_Panda panda = find(S3_Panda.class);
		for (int i = 0; i < 5; i++) {
			tap(446, 350);
		}
		// Waiting 2.7 s makes the sixth hit miss the window opened by the first five, so ao does
		// not play and touch stays enabled.
		idle(2.7);
		tap(446, 350);
		assertFalse(AudioManager.playingEffects.contains(R.raw.ao));
		assertTrue(panda.isTouchEnabled());
	}
}
