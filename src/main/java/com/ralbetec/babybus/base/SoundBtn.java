/*
 * Sound toggle sprite that mutes or restores background volume through the static soundOn flag,
 * which every instance shares. The factories apply the current flag to the volume and pick the
 * matching image, either a texture rectangle or a whole texture. A touch plays a click effect and
 * greys the sprite. Release restores white and flips the flag and the image.
 */
package com.ralbetec.babybus.base;

import android.view.MotionEvent;

import com.ralbetec.babybus.behaviour.R;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

/**
 * SoundBtn
 * 
 */
public class SoundBtn extends SYSprite {
	public static boolean soundOn = true;

	WYRect soundonRect;
	WYRect soundoffRect;
	Texture2D textOn;
	Texture2D textOff;

	public static SoundBtn make(Texture2D text, WYRect on, WYRect off,
			float x, float y) {
		WYRect rect = on;
		if (soundOn) {
			rect = on;
			// Applying the volume here keeps it in step with soundOn whenever a new button is
			// built, e.g. after a scene change.
			AudioManager.setBackgroundVolume(1);
		} else {
			rect = off;
			AudioManager.setBackgroundVolume(0);
		}
		return new SoundBtn(text, rect, on, off, x, y);
	}

	public static SoundBtn make(Texture2D on, Texture2D off, float x, float y) {
		Texture2D texture = on;
		if (soundOn) {
			texture = on;
			AudioManager.setBackgroundVolume(1);
		} else {
			texture = off;
			AudioManager.setBackgroundVolume(0);
		}
		return new SoundBtn(texture, on, off, x, y);
	}

	/**
	 * This constructor leaves textOn and textOff null, which makes wyTouchesEnded take the
	 * rectangle branch.
	 */
	private SoundBtn(Texture2D text, WYRect rect, WYRect on, WYRect off,
			float x, float y) {
		super(text, rect, x, y);
		this.soundonRect = on;
		this.soundoffRect = off;
		setTouchEnabled(true);
	}

	private SoundBtn(Texture2D text, Texture2D on, Texture2D off, float x,
			float y) {
		super(text, x, y);
		this.textOn = on;
		this.textOff = off;
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.s_touch_1);
		setColor(WYColor3B.make(150, 150, 150));
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		setColor(WYColor3B.make(255, 255, 255));

		// Both textures set means the button came from the two-texture factory.
		if (textOn != null && textOff != null) {
			if (soundOn) {
				AudioManager.setBackgroundVolume(0);
				setTexture(textOff);
			} else {
				AudioManager.setBackgroundVolume(1);
				setTexture(textOn);
			}

			soundOn = soundOn ? false : true;
		} else {
			if (soundOn) {
				AudioManager.setBackgroundVolume(0);
				setTextureRect(soundoffRect);
			} else {
				AudioManager.setBackgroundVolume(1);
				setTextureRect(soundonRect);
			}

			soundOn = soundOn ? false : true;
		}

		return true;
	}
}
