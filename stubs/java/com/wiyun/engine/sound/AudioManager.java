/* Stand-in for WiEngine (no rendering): no sound output, only the state of the calls, in public fields that tests can read. */
package com.wiyun.engine.sound;

import java.util.HashSet;
import java.util.Set;

public class AudioManager {
	/** Background music resource id, 0 for none. */
	public static int backgroundId;
	public static boolean backgroundPlaying;
	public static boolean backgroundPaused;
	public static float backgroundVolume = 1;
	/** Last effect played, 0 for none. */
	public static int lastEffect;
	/** Effects played and not stopped since. */
	public static Set<Integer> playingEffects = new HashSet<Integer>();

	public static void playBackgroundMusic(int resId) {
		backgroundId = resId;
		backgroundPlaying = true;
		backgroundPaused = false;
	}

	public static void stopBackgroundMusic() {
		backgroundId = 0;
		backgroundPlaying = false;
		backgroundPaused = false;
	}

	public static void pauseBackgroundMusic() {
		if (backgroundPlaying) {
			backgroundPlaying = false;
			backgroundPaused = true;
		}
	}

	public static void resumeBackgroundMusic() {
		if (backgroundPaused) {
			backgroundPlaying = true;
			backgroundPaused = false;
		}
	}

	/** A paused track still counts, so that it can be resumed. */
	public static boolean isBackgroundPlaying() {
		return backgroundPlaying || backgroundPaused;
	}

	public static void setBackgroundVolume(float volume) {
		backgroundVolume = volume;
	}

	public static void preloadEffect(int resId, int type) {
	}

	public static void playEffect(int resId) {
		lastEffect = resId;
		playingEffects.add(resId);
	}

	public static void stopEffect(int resId) {
		playingEffects.remove(resId);
	}
}
