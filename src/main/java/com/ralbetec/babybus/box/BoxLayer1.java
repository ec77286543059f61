/*
 * Home screen of the box. The constructor rereads the share flag and lays a centred background and
 * play button. The play callback loads the loading texture and swaps in a LoadingLayer, which
 * opens the game classes named in string resources.
 */
package com.ralbetec.babybus.box;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.util.ResUtil;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.utils.TargetSelector;

/**
 * The box's home screen: its play button opens the game through the loading screen.
 */
public class BoxLayer1 extends SYLayerAd {

	public BoxLayer1() {
		super(true);
		// Copies the stored shared flag into ShareNoAdBo's static state, so a new process still
		// knows the game was shared.
		new ShareNoAdBo().checkUpdate();
		new SYBo().addBackground(BoxTextures.box_bg, this);
		addChild(SYButton.make(BoxTextures.btn_play, new TargetSelector(this, "play(float)",
				new Object[] { 0f }), 400, 240));
	}

	public void play(float dt) {
		// Must run before the LoadingLayer is built, since its constructor uses
		// BoxTextures.loading as the background.
		BoxTextures.loadLoading();
		Scene scene = Scene.make();
		scene.addChild(new LoadingLayer(ResUtil.getValue(R.string.gotolayer),
				ResUtil.getValue(R.string.gotolayer_res)));
		Director.getInstance().replaceScene(scene);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		return lp;
	}
}
