/*
 * Builds the scene layer for the last card, index 7, with no ad view. A Layer8Bo adds the
 * background, button, five pandas and title.
 */
package com.ralbetec.babybus.behaviour.layer;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer8Bo;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class Layer8 extends SYLayer {


	Layer8Bo bo;

	public Layer8() {
		bo = new Layer8Bo(this);
		AudioManager.playBackgroundMusic(R.raw.s_bg_2);
		
		
		bo.addBackground(Textures.s8, WYRect.make(0, 175, 800, 480), this);
		// Index 7 is the highest card index that WelcomeLayer.goNextScene maps to a layer.
		bo.addButton(this, 7);

		bo.addPanda5();
		bo.addPanda4();
		bo.addPanda3();
		bo.addPanda2();
		bo.addPanda1();
		bo.addTitle();
		
	}

}
