/*
 * Builds the ad-bearing scene layer for card 6. A Layer7Bo adds the washing table, towel stand,
 * towel, panda and title, and this class sizes and places the ad view.
 */
package com.ralbetec.babybus.behaviour.layer;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer7Bo;
import com.wiyun.engine.sound.AudioManager;

public class Layer7 extends SYLayerAd {
	Layer7Bo bo ;
	public Layer7() {
		bo = new Layer7Bo(this);
		AudioManager.playBackgroundMusic(R.raw.s_bg_2);
		
		bo.addBackground(Textures.s7_bg, this);
		// Index 6 matches the case in WelcomeLayer.goNextScene that creates Layer7.
		bo.addButton(this, 6);
		
		bo.addWashingTable();
		bo.addSoup();
		bo.addTowelStick();
		bo.addTowel();
		bo.addPanda();
		bo.addTitle();
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// The ad is 52% of the width by one eighth of the height, so a width of 800 gives 416 px.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) Const.WIDTH * 52 / 100,
				(int) Const.HEIGHT / 8);
		// The ad is anchored to the top centre.
		lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		return lp;
	}

}
