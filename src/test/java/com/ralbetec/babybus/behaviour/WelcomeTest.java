/*
 * Drives the welcome page through the Game base's start, touch, drag, tap and waitFor helpers and
 * checks the node tree the stubs build. Node lists come from all(), filtered by exact class name.
 * describe turns sprites into position and texture-rect strings, so one assertEquals covers a
 * whole row. Textures and AudioManager are read through static fields, so the tests see the shared
 * sound state and texture objects directly.
 */
package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SoundBtn;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class WelcomeTest extends Game {
	private static final String LAYER = "com.ralbetec.babybus.behaviour.layer.";

	// Clouds, grass, swaying flowers and the card row; a drag scrolls it; the first tapped card shows "loading..." and opens its scene
	@Test
	public void welcomePageScrollsCardsAndOpensTheFirstTapped() {
		start(true);
		assertEquals(2, all("com.ralbetec.babybus.behaviour.sprite.Cloud").size());
		// Skips the first SYSprite in all()'s order and checks the next two, placed 400 apart with
		// the same 400x73 rect.
		assertEquals("200,36:0,481,400,73 600,36:0,481,400,73", describe(all("com.ralbetec.babybus.base.SYSprite").subList(1, 3)));
		List<Node> flowers = all("com.ralbetec.babybus.behaviour.sprite.Flowers");
		assertEquals("0,0:0,0,60,120 50,0:61,0,50,100 90,0:112,0,70,140 110,0:183,0,40,80 700,0:224,0,65,130 "
				+ "650,0:290,0,45,90 720,0:336,0,55,110 790,0:392,0,70,125", describe(flowers));
		float tilt = flowers.get(0).getRotation();
		idle(1);
		// After one idle second the first flower's rotation has changed but stays within 15
		// degrees either way.
		assertTrue(tilt != flowers.get(0).getRotation() && Math.abs(flowers.get(0).getRotation()) <= 15);

		List<Node> cards = find("com.wiyun.engine.nodes.PageControl").getChildren();
		// Eight cards sit 245 apart from x 400, so card k is at 400 + 245k (card 7 at 2115). Their
		// rects repeat every four, stepping 221 in x for 220-wide cells.
		assertEquals("400,240:0,0,220,300 645,240:221,0,220,300 890,240:442,0,220,300 1135,240:663,0,220,300 "
				+ "1380,240:0,0,220,300 1625,240:221,0,220,300 1870,240:442,0,220,300 2115,240:663,0,220,300", describe(cards));
		assertSame(Textures.card1, ((Sprite) cards.get(3)).getTexture());
		assertSame(Textures.card2, ((Sprite) cards.get(4)).getTexture());
		// A 245-pixel drag to the left, one card step, moves card 1 from 645 to 400.
		drag(600, 240, 355, 240);
		assertEquals(400, cards.get(1).getPositionX(), 0.5);

		// After the drag, card 1 is under 400 and opens Layer2. The tap at 645 hits card 2 while
		// loading, and the single label and absent Layer3 show it was ignored.
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		touch(MotionEvent.ACTION_UP, 400, 240);
		touch(MotionEvent.ACTION_DOWN, 645, 240);
		touch(MotionEvent.ACTION_UP, 645, 240);
		Label loading = (Label) find("com.wiyun.engine.nodes.Label");
		assertEquals("loading...", loading.getText());
		assertEquals(1, all("com.wiyun.engine.nodes.Label").size());
		assertFalse(AudioManager.backgroundPlaying);
		waitFor(LAYER + "Layer2");
		idle(1);
		assertNotNull(find(LAYER + "Layer2"));
		assertNull(find(LAYER + "Layer3"));
	}

	// The loaded card is kept; the same card again reuses it, another card unloads it first
	@Test
	public void cardRowReusesOrUnloadsTheLoadedCard() {
		openScene(0);
		Texture2D s1 = Textures.s1;
		tap(60, 420);
		tap(400, 240);
		waitFor(LAYER + "Layer1");
		assertNotNull(find(LAYER + "Layer1"));
		// Loading s1 again gives the same object as Textures.s1, so reopening the same card kept
		// its texture.
		assertSame(s1, Texture2D.makePNG("img/s1/s1.png"));
		tap(60, 420);
		drag(600, 240, 355, 240);
		tap(400, 240);
		waitFor(LAYER + "Layer2");
		assertNotNull(find(LAYER + "Layer2"));
		// Opening another card gives a new s1 object, so the first scene's texture was released.
		assertNotSame(s1, Texture2D.makePNG("img/s1/s1.png"));
	}

	// The sound button toggles the background volume and its image
	@Test
	public void soundButtonTogglesVolumeAndImage() {
		start(true);
		SoundBtn button = find(SoundBtn.class);
		assertEquals(740, button.getPositionX(), 0);
		assertEquals(435, button.getPositionY(), 0);
		assertSame(Textures.sound_on, button.getTexture());
		tap(740, 435);
		// Each tap flips the volume between 0 and 1, swaps the texture and plays s_touch_1.
		assertEquals(0, AudioManager.backgroundVolume, 0);
		assertSame(Textures.sound_off, button.getTexture());
		assertEquals(R.raw.s_touch_1, AudioManager.lastEffect);
		tap(740, 435);
		assertEquals(1, AudioManager.backgroundVolume, 0);
		assertSame(Textures.sound_on, button.getTexture());
	}

	// The sound state is shared, so the scene's hidden button and a rebuilt welcome page keep it
	@Test
	public void soundOffCarriesToNewButtons() {
		start(true);
		tap(740, 435);
		tap(400, 240);
		waitFor(LAYER + "Layer1");
		assertSame(Textures.sound_off, find(SoundBtn.class).getTexture());
		assertEquals(0, AudioManager.backgroundVolume, 0);
		tap(60, 420);
		SoundBtn button = find(SoundBtn.class);
		// tap(60, 420) leads back to the welcome page, whose new button also starts muted.
		assertTrue(button.getParent() instanceof WelcomeLayer);
		assertSame(Textures.sound_off, button.getTexture());
		tap(740, 435);
		assertEquals(1, AudioManager.backgroundVolume, 0);
		assertSame(Textures.sound_on, button.getTexture());
	}

	/**
	 * Matches exact class names only, so subclasses are left out; the order is all()'s.
	 */
	private static List<Node> all(String className) {
		List<Node> out = new ArrayList<Node>();
		for (Node node : all()) {
			if (node.getClass().getName().equals(className)) {
				out.add(node);
			}
		}
		return out;
	}

	/**
	 * Each sprite gives " x,y:rx,ry,w,h" rounded to whole numbers, so a card at 400,240 with rect
	 * 0,0,220,300 reads "400,240:0,0,220,300". The final trim drops the leading space, and an
	 * empty list gives "". A non-Sprite node throws at the cast.
	 */
	private static String describe(List<Node> sprites) {
		StringBuilder out = new StringBuilder();
		for (Node node : sprites) {
			WYRect r = ((Sprite) node).getTextureRect();
			out.append(String.format(" %.0f,%.0f:%.0f,%.0f,%.0f,%.0f", node.getPositionX(), node.getPositionY(), r.x, r.y, r.width, r.height));
		}
		return out.toString().trim();
	}
}
