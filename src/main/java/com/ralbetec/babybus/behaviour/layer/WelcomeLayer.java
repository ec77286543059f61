/*
 * Builds the ad-bearing menu layer, which shows the cards and switches to the chosen scene. The
 * constructor has a WelcomeLayerBo add the scenery, return button, cards and sound button, and
 * runs the share helper's update check. goNextScene plays a touch sound, loads the chosen card's
 * textures, builds the matching Layer1 to Layer8 and replaces the running scene with it.
 */
package com.ralbetec.babybus.behaviour.layer;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.WelcomeLayerBo;
import com.ralbetec.babybus.box.bo.NetBo;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class WelcomeLayer extends SYLayerAd {

	WelcomeLayerBo bo;

	/**
	 * initPageIndex is passed to addCards.
	 */
	public WelcomeLayer(int initPageIndex) {
		bo = new WelcomeLayerBo(this);
		AudioManager.playBackgroundMusic(R.raw.s_bg_1);
		
		bo.addBackground(Textures.welcome, WYRect.make(205, 0, 800, 480), this);
		bo.addReturnButton(this);
		bo.addCloud();
		bo.addGrass();
		bo.addFlowers();
		bo.addCards(initPageIndex);
		bo.addSoundBtn();
		
		// The update check runs before the share view is attached to this layer.
		ShareNoAdBo sb = new ShareNoAdBo();
		sb.checkUpdate();
		sb.addView(this);
	}

	/**
	 * Opens on card 0. Unlike the int constructor, it also runs the NetBo single-app update check
	 * after all setup.
	 */
	public WelcomeLayer() {
		this(0);
		
		new  NetBo().checkSingleAppUpdate(this);
	}

	public void goNextScene(float delta, int i) {
		AudioManager.playEffect(R.raw.s_touch_1);

		Scene s = Scene.make();
		// Textures are loaded before the switch, so they are in place when the new layer's
		// constructor runs.
		Textures.loadCard(i);

		Layer layer = null;
		// Only indices 0 to 7 map to a layer; any other value leaves layer null.
		switch (i) {
		case 0:
			layer = new Layer1();
			break;
		case 1:
			layer = new Layer2();
			break;
		case 2:
			layer = new Layer3();
			break;
		case 3:
			layer = new Layer4();
			break;
		case 4:
			layer = new Layer5();
			break;
		case 5:
			layer = new Layer6();
			break;
		case 6:
			layer = new Layer7();
			break;
		case 7:
			layer = new Layer8();
			break;
		}
		s.addChild(layer);
		// The new scene takes the place of the one this menu layer belongs to.
		Director.getInstance().replaceScene(s);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) Const.WIDTH * 52 / 100,
				(int) Const.HEIGHT / 8);
		lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		return lp;
	}

}
