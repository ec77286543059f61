package com.ralbetec.babybus.share;

import android.content.Context;

import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.box.bo.SharedPreBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Sharing the game once removes its ads for good.
 */
public class ShareNoAdBo {
	static final String SHARED_KEY = "shared";
	static boolean shared;
	SYLayerAd layer;

	/** Reloads from the preferences whether the game was shared. */
	public void checkUpdate() {
		shared = SharedPreBo.getValueInt(Director.getInstance().getContext(), SHARED_KEY) == 1;
	}

	public static boolean isAdShowed() {
		return !shared;
	}

	/** Adds the share button to the layer. */
	public void addView(SYLayerAd layer) {
		this.layer = layer;
		layer.addChild(SYButton.make(Texture2DUtil.makePNG("share/btn_share.png"),
				new TargetSelector(this, "share(float)", new Object[] { 0f }), 60, 330), 100);
	}

	public void share(float dt) {
		Context context = Director.getInstance().getContext();
		ShareSDKUtil.share(context.getString(R.string.share_text));
		SharedPreBo.setValueInt(context, SHARED_KEY, 1);
		shared = true;
		layer.removeAd();
	}
}
