/*
 * Builds the ad-bearing scene layer for card 1. The constructor hands setup to a Layer2Bo, which
 * adds the background, button, furniture, panda and food items, while this class only supplies the
 * ad view's size and placement.
 */
package com.ralbetec.babybus.behaviour.layer;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer2Bo;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class Layer2 extends SYLayerAd {
	Layer2Bo bo;

	public Layer2() {
		bo = new Layer2Bo(this);
		AudioManager.playBackgroundMusic(R.raw.s_bg_2);

		bo.addBackground(Textures.s2, WYRect.make(191, 525, 800, 480), this);
		// Index 1 matches the case in WelcomeLayer.goNextScene that creates Layer2.
		bo.addButton(this, 1);
		bo.addChair();
		bo.addPanda();
		bo.addTable();
		bo.addFireEgg();
		bo.addFish();
		bo.addRice();
		bo.addCake();
		bo.addSoup();
		bo.addTitle();
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// The cast applies to Const.WIDTH before the integer math. A width of 800 gives 800*52/100
		// = 416 px, and a height of 480 gives 60 px.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) Const.WIDTH * 52 / 100,
				(int) Const.HEIGHT / 8);
		lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		return lp;
	}

}
