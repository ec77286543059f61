/*
 * A toggle button for background music whose on/off state lives in the static soundOn flag, so
 * every button made through either factory starts in the shared state. Each factory picks the
 * current picture and sets the background volume to match before constructing. Touch began tints
 * the button grey and plays a click. Touch ended restores the tint, swaps the picture, sets the
 * volume and flips the flag.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.behaviour.R;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

public class SoundBtn extends SYSprite {
	
	/**
	 * Shared by all instances, but only the tapped instance changes its picture, so other existing
	 * buttons keep their old one.
	 */
	public static boolean soundOn = true;
	
	WYRect soundonRect;
	WYRect soundoffRect;

	Texture2D textOn;
	Texture2D textOff;

	public static SoundBtn make(Texture2D text, WYRect soundonRect,
			WYRect soundoffRect, float positionX, float positionY) {
		WYRect rect = null;
		if (SoundBtn.soundOn) {
			rect = soundonRect;
			AudioManager.setBackgroundVolume(1);
		} else {
			rect = soundoffRect;
			AudioManager.setBackgroundVolume(0);
		}
		return new SoundBtn(text, rect, soundonRect, soundoffRect,
				positionX, positionY);
	}

	public static SoundBtn make(Texture2D textOn, Texture2D textOff,
			float positionX, float positionY) {
		Texture2D text = null;
		if (SoundBtn.soundOn) {
			text = textOn;
			AudioManager.setBackgroundVolume(1);
		} else {
			text = textOff;
			AudioManager.setBackgroundVolume(0);
		}
		return new SoundBtn(text, textOn, textOff, positionX, positionY);
	}

	private SoundBtn(Texture2D text, WYRect rect, WYRect soundonRect,
			WYRect soundoffRect, float positionX, float positionY) {
		super(text, rect, positionX, positionY);
		this.soundoffRect = soundoffRect;
		this.soundonRect = soundonRect;

		setTouchEnabled(true);
	}

	private SoundBtn(Texture2D text, Texture2D textOn, Texture2D textOff,
			float positionX, float positionY) {
		super(text, positionX, positionY);
		this.textOn = textOn;
		this.textOff = textOff;

		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// The click plays whatever soundOn is, since only the background volume follows the flag.
		AudioManager.playEffect(R.raw.box_click);
		
		this.setColor(WYColor3B.make(150, 150, 150));
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		this.setColor(WYColor3B.make(255, 255, 255));

		// 改变状态
		if (textOn != null && textOff != null) {
			if (SoundBtn.soundOn) {
				AudioManager.setBackgroundVolume(0);
				this.setTexture(textOff);
			} else {
				AudioManager.setBackgroundVolume(1);
				this.setTexture(textOn);
			}

			SoundBtn.soundOn = !SoundBtn.soundOn;
		} else {
			// 改变texture
			if (SoundBtn.soundOn) {
				AudioManager.setBackgroundVolume(0);
				this.setTextureRect(soundoffRect);
			} else {
				AudioManager.setBackgroundVolume(1);
				this.setTextureRect(soundonRect);
			}

			SoundBtn.soundOn = !SoundBtn.soundOn;
		}
		return true;
	}
}
