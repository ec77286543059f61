/*
 * Builds the ad-bearing scene layer for card 3. A Layer4Bo adds the background, button, urine
 * pool, panda and title, and this class places the ad view.
 */
package com.ralbetec.babybus.behaviour.layer;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer4Bo;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class Layer4 extends SYLayerAd {
	Layer4Bo bo;

	public Layer4() {
		bo = new Layer4Bo(this);
		AudioManager.playBackgroundMusic(R.raw.s_bg_2);

		bo.addBackground(Textures.s4, WYRect.make(0, 0, 800, 480), this);
		// Index 3 matches the case in WelcomeLayer.goNextScene that creates Layer4.
		bo.addButton(this, 3);

		bo.addUrinePool();
		bo.addPanda();
		bo.addTitle();
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// The width is 52% of Const.WIDTH and the height is one eighth of Const.HEIGHT, both
		// truncated to whole pixels.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) Const.WIDTH * 52 / 100,
				(int) Const.HEIGHT / 8);
		// The ad is anchored to the bottom centre.
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		return lp;
	}

}
