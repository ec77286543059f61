/*
 * Adds the other packages' controls to the running welcome layer and taps them. The music button
 * toggles play and its texture, and the sound button mutes and shares a static state. A plain
 * button calls back into this test, and a label takes its font size as height. The card row shows
 * "loading..." and opens Layer2 on a thread.
 */
package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.CommonData;
import com.ralbetec.babybus.base.SYBgMusicButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.base.SYButton;
import com.ralbetec.babybus.behaviour.base.SYLabel;
import com.ralbetec.babybus.behaviour.base.SYPageControl;
import com.ralbetec.babybus.behaviour.layer.WelcomeLayer;
import com.ralbetec.babybus.behaviour.sprite.SoundBtn;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import org.junit.Test;

public class OtherControlsTest extends Game {
	/**
	 * Counts the callbacks reached through the button's TargetSelector.
	 */
	private int clicks;

	/**
	 * Must be public and take one float to match the selector "clicked(float)".
	 */
	public void clicked(float dt) {
		clicks++;
	}

	// Other versions' music button, sound button, button, label and card row work in the running welcome page
	@Test
	public void otherVersionsControlsAnswerTouches() {
		start(true);
		Layer layer = find(WelcomeLayer.class);
		SYBgMusicButton music = new SYBgMusicButton(200, 435, Textures.sound_on, Textures.sound_off);
		layer.addChild(music);
		tap(200, 435);
		assertTrue(AudioManager.backgroundPaused);
		assertFalse(CommonData.musicIsOpen);
		assertSame(Textures.sound_off, music.getTexture());
		tap(200, 435);
		assertTrue(CommonData.musicIsOpen);
		assertSame(Textures.sound_on, music.getTexture());
		assertTrue(AudioManager.backgroundPlaying);
		// Stops the music while the flag still says on, so the next tap turns it off with no track
		// loaded.
		AudioManager.stopBackgroundMusic();
		tap(200, 435);
		assertFalse(CommonData.musicIsOpen);
		assertEquals(0, AudioManager.backgroundId);
		// Track number 2 selects s_bg_2 when the music is turned back on.
		CommonData.musicName = 2;
		tap(200, 435);
		assertTrue(CommonData.musicIsOpen);
		assertTrue(AudioManager.backgroundPlaying);
		assertEquals(R.raw.s_bg_2, AudioManager.backgroundId);

		// Two 90x49 frames of the welcome atlas: on at x 0, off at x 114.
		WYRect on = WYRect.make(0, 0, 90, 49);
		WYRect off = WYRect.make(114, 0, 90, 49);
		SoundBtn sound = SoundBtn.make(Textures.welcome, on, off, 400, 440);
		layer.addChild(sound, 50);
		tap(400, 440);
		// Muting sets the background volume to 0, shows the off frame and plays the click effect.
		assertEquals(0, AudioManager.backgroundVolume, 0);
		assertSame(off, sound.getTextureRect());
		assertEquals(R.raw.box_click, AudioManager.lastEffect);
		// A button made later starts on the off frame, because soundOn is static. Game resets it
		// to true before each test.
		assertSame(off, SoundBtn.make(Textures.welcome, on, off, 0, 0).getTextureRect());

		layer.addChild(SYButton.make(Textures.sound_on, new TargetSelector(this, "clicked(float)", new Object[] { 0f }), 580, 435));
		tap(580, 435);
		assertEquals(1, clicks);

		SYLabel label = new SYLabel("panda", 30, 400, 60);
		layer.addChild(label);
		assertEquals(30, label.getHeight(), 0);

		// Only this package's index is set. The other package's index must stay at -1.
		SYPageControl.loadingCardIndex = 0;
		Texture2D s1 = Texture2D.makePNG("img/s1/s1.png");
		layer.addChild(SYPageControl.make(layer, new Sprite[] { Sprite.make(Textures.card2, on), Sprite.make(Textures.card2, off) }, 1));
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		touch(MotionEvent.ACTION_UP, 400, 240);
		// The label appears at once on touch-up, before the load finishes.
		assertEquals("loading...", ((Label) find("com.wiyun.engine.nodes.Label")).getText());
		waitFor("com.ralbetec.babybus.behaviour.layer.Layer2");
		assertNotNull(find("com.ralbetec.babybus.behaviour.layer.Layer2"));
		assertEquals(1, SYPageControl.loadingCardIndex);
		assertEquals(-1, com.ralbetec.babybus.base.SYPageControl.loadingCardIndex);
		// Loading the same path again after the scene change gives a different texture object.
		assertNotSame(s1, Texture2D.makePNG("img/s1/s1.png"));
	}
}
