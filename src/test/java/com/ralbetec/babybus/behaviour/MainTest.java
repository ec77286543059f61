/*
 * Checks how Main handles hardware keys and forwards activity lifecycle events. The music stream
 * is clamped to 0..max, and keys are consumed without finishing the activity. Pause and resume
 * stop and restart frames, observed through a moving Cloud's x. Destroy releases the wake lock and
 * clears the running scene.
 */
package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.ralbetec.babybus.behaviour.sprite.Cloud;
import com.wiyun.engine.nodes.Director;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

public class MainTest extends Game {
	/**
	 * Reports only the down event's result. The up is sent so that each key press is complete.
	 */
	private boolean press(int keyCode) {
		boolean consumed = main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		return consumed;
	}

	// Volume keys move the music stream within 0..max; every key, back too, is consumed
	@Test
	public void volumeKeysStayInRangeAndKeysAreConsumed() {
		start(false);
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Starting at max makes the volume-up press test the upper clamp.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
		assertTrue(press(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		press(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		press(KeyEvent.KEYCODE_VOLUME_UP);
		// One step up from 0 gives 1.
		assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(press(KeyEvent.KEYCODE_BACK));
		assertTrue(press(KeyEvent.KEYCODE_MENU));
		// Back is consumed and the activity stays open.
		assertFalse(main.isFinishing());
	}

	// Pause stops the frames and resume restarts them; destroy releases the wake lock and ends the director
	@Test
	public void pauseResumeAndDestroyReachTheDirector() {
		// Built directly rather than with start(), so the test keeps the controller for driving
		// pause, resume and destroy.
		ActivityController<Main> controller = Robolectric
				.buildActivity(Main.class, new Intent(Intent.ACTION_MAIN).putExtra("launchFlag", true)).setup();
		main = controller.get();
		idle(3);
		Cloud cloud = find(Cloud.class);
		controller.pause();
		float x = cloud.getPositionX();
		idle(2);
		// A delta of 0 requires no movement at all while paused.
		assertEquals(x, cloud.getPositionX(), 0);
		controller.resume();
		idle(2);
		// After resuming, the cloud must move by more than 1 unit.
		assertNotEquals(x, cloud.getPositionX(), 1);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertNull(Director.getInstance().getRunningScene());
	}
}
