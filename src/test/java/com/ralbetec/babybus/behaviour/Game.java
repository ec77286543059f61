package com.ralbetec.babybus.behaviour;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralbetec.babybus.base.CommonData;
import com.ralbetec.babybus.base.SYPageControl;
import com.ralbetec.babybus.base.SoundBtn;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game as a person would: starts Main, lets time pass and touches the surface view at
 * points of the 800x480 scene (y up).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class Game {
	protected Main main;

	@Before
	public void resetSharedState() {
		SoundBtn.soundOn = true;
		com.ralbetec.babybus.behaviour.sprite.SoundBtn.soundOn = true;
		SYPageControl.loadingCardIndex = -1;
		com.ralbetec.babybus.behaviour.base.SYPageControl.loadingCardIndex = -1;
		CommonData.musicIsOpen = true;
		CommonData.musicName = 0;
		AudioManager.stopBackgroundMusic();
		AudioManager.backgroundVolume = 1;
		AudioManager.lastEffect = 0;
		AudioManager.playingEffects.clear();
	}

	/** Starts Main as the launcher does (or as another box app, with launchFlag) and waits 3 s. */
	protected Main start(boolean launchFlag) {
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("launchFlag", launchFlag);
		main = Robolectric.buildActivity(Main.class, intent).setup().get();
		idle(3);
		return main;
	}

	/** Starts from another box app and opens scene i (0..7) by scrolling the cards and tapping. */
	protected void openScene(int i) {
		start(true);
		for (int page = 0; page < i; page++) {
			drag(600, 240, 355, 240);
		}
		tap(400, 240);
		waitFor("com.ralbetec.babybus.behaviour.layer.Layer" + (i + 1));
		idle(3);
	}

	/** Lets time pass on the main looper, which runs the engine's frames. */
	protected static void idle(double seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Lets time pass until the running scene shows a node of the named class (loading runs on a thread). */
	protected void waitFor(String className) {
		for (int i = 0; i < 100 && find(className) == null; i++) {
			idle(0.05);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * main.surfaceView.getWidth() / 800f,
				(480 - y) * main.surfaceView.getHeight() / 480f, 0);
		main.surfaceView.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.05);
	}

	protected void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
		idle(0.05);
	}

	/** The first node of the class (by name) in the running scene, parents before children. */
	protected Node find(String className) {
		List<Node> all = all();
		for (Node node : all) {
			if (node.getClass().getName().equals(className)) {
				return node;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	protected <T extends Node> T find(Class<T> type) {
		return (T) find(type.getName());
	}

	/** Every node of the running scene, parents before children. */
	protected static List<Node> all() {
		List<Node> out = new ArrayList<Node>();
		if (Director.getInstance().getRunningScene() != null) {
			add(Director.getInstance().getRunningScene(), out);
		}
		return out;
	}

	private static void add(Node node, List<Node> out) {
		out.add(node);
		for (Node child : node.getChildren()) {
			add(child, out);
		}
	}
}
