/*
 * Builds the scene layer for card 5, with no ad view, by having a Layer6Bo add the bath scene
 * items.
 */
package com.ralbetec.babybus.behaviour.layer;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer6Bo;
import com.wiyun.engine.sound.AudioManager;

public class Layer6 extends SYLayer {


	Layer6Bo bo ;
	public Layer6() {
		bo = new Layer6Bo(this);
		AudioManager.playBackgroundMusic(R.raw.s_bg_2);
		
		// This background call takes no texture rectangle, unlike Layer1 to Layer5.
		bo.addBackground(Textures.s6_bg, this);
		bo.addButton(this, 5);
		
		bo.addPengtou();
		bo.addSoup();
		bo.addPanda();
		bo.addBathtub();
		bo.addWashcloth();
		bo.addTitle();
	}

}
