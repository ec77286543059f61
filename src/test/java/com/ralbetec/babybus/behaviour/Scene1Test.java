package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ralbetec.babybus.behaviour.layer.Layer1;
import com.ralbetec.babybus.behaviour.sprite.S1_Panda;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;

public class Scene1Test extends Game {
	// Title, pillow, star, panda and quilt drag; cold out of the quilt, warm in it; Zzz bubbles; star night
	@Test
	public void bedtimeDragsQuiltBubblesAndStar() {
		openScene(0);
		Layer1 layer = find(Layer1.class);
		S1_Panda panda = find(S1_Panda.class);
		Node title = at(120, 160), pillow = at(360, 360), star = at(600, 360), quilt = at(360, 100);
		tap(120, 160);
		assertEquals(R.raw.s1_title, AudioManager.lastEffect);
		later().drag(120, 160, 120, 60);
		later().drag(360, 430, 200, 430);
		later().drag(600, 360, 650, 300);
		assertEquals(60, title.getPositionY(), 0.01);
		assertEquals(200, pillow.getPositionX(), 0.01);
		assertEquals(650, star.getPositionX(), 0.01);
		assertNull(find(ColorLayer.class));
		later().tap(650, 300);
		assertEquals(R.raw.s_touch_2, AudioManager.lastEffect);
		assertNotNull(find(ColorLayer.class));
		later().tap(650, 300);
		assertNull(find(ColorLayer.class));

		later().drag(360, 300, 360, 420);
		assertEquals(R.raw.s1_fadou, AudioManager.lastEffect);
		assertEquals(2, panda.getChildren().size());
		idle(0.25);
		assertTrue(panda.getTextureRect().x == 482 || panda.getTextureRect().x == 741);
		later().drag(360, 100, 270, 230);
		assertEquals(270, quilt.getPositionX(), 0.01);
		assertEquals(223, panda.getTextureRect().x, 0);
		assertEquals(0, panda.getChildren().size());

		later().tap(420, 420);
		assertEquals(R.raw.s1_sleep, AudioManager.lastEffect);
		idle(0.3);
		later().tap(420, 420);
		assertFalse(panda.isEnabled());
		assertEquals(1, layer.zizzlist.size());
		Node bubble = layer.zizzlist.get(0);
		idle(0.3);
		later().tap(395, 390);
		assertEquals(R.raw.s_explode, AudioManager.lastEffect);
		idle(0.3);
		assertTrue(layer.zizzlist.isEmpty());
		assertNull(bubble.getParent());
		assertTrue(panda.isEnabled());

		// A bubble from (380,390), the panda moved left under the quilt, a bubble from (220,390):
		// the second popped while the first one's pop runs, both go
		later().tap(420, 420);
		later().drag(300, 350, 140, 350);
		idle(0.75);
		later().tap(250, 450);
		idle(0.2);
		bubble = layer.zizzlist.get(0);
		later().tap(bubble.getPositionX() + 32, bubble.getPositionY());
		later().tap(232, 390);
		idle(0.3);
		assertTrue(layer.zizzlist.isEmpty());
		assertNull(bubble.getParent());
	}

	// Two seconds after Layer1 is shown (here renewed by refresh) its panda has slid in to x=360
	@Test
	public void pandaSlidesInWithinTwoSeconds() {
		openScene(0);
		tap(740, 420);
		S1_Panda panda = find(S1_Panda.class);
		assertTrue(panda.getPositionX() < 0);
		idle(2);
		assertEquals(360, panda.getPositionX(), 0.01);
	}

	// Layer1 drops a touch start under 301 ms (wall clock) after the last one; a move of 10 still taps, 11 drags
	@Test
	public void touchThrottleAndDragThreshold() {
		openScene(0);
		starTap(600, 610);
		assertNotNull(find(ColorLayer.class));
		starTap(610, 610);
		assertNotNull(find(ColorLayer.class));
		later().starTap(610, 610);
		assertNull(find(ColorLayer.class));
		later().starTap(610, 621);
		assertNull(find(ColorLayer.class));
		assertNotNull(at(621, 360));
	}

	private void starTap(float x, float toX) {
		touch(MotionEvent.ACTION_DOWN, x, 360);
		touch(MotionEvent.ACTION_MOVE, toX, 360);
		touch(MotionEvent.ACTION_UP, toX, 360);
	}

	private Scene1Test later() {
		try {
			Thread.sleep(301);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		return this;
	}

	private static Node at(float x, float y) {
		for (Node node : all()) {
			if (node.getPositionX() == x && node.getPositionY() == y && node.getParent() instanceof Layer1) {
				return node;
			}
		}
		return null;
	}
}
