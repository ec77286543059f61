/*
 * Builds the scene layer for card 3's successor, card 4, with no ad view. A Layer5Bo adds the
 * background, button, sun, clouds, sand, umbrella, panda and title.
 */
package com.ralbetec.babybus.behaviour.layer;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer5Bo;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class Layer5 extends SYLayer {

	Layer5Bo bo;

	public Layer5() {
		bo = new Layer5Bo(this);
		AudioManager.playBackgroundMusic(R.raw.s_bg_2);

		bo.addBackground(Textures.s5, WYRect.make(0, 0, 800, 480), this);
		// Index 4 matches the case in WelcomeLayer.goNextScene that creates Layer5.
		bo.addButton(this, 4);

		bo.addSun();
		bo.addCloud1();
		bo.addCloud2();
		bo.addSand();
		bo.addUmbrella();
		bo.addPanda();
		bo.addTitle();
	}
}
