/*
 * Abstract layer that overlays an Android ad banner view on the game view while the layer is on
 * screen. The banner is added in jOnEnter and removed in jOnExit. Both are posted to the UI
 * thread, because Android views may only be changed there. Subclasses place it through
 * setADLayoutParams.
 */
package com.ralbetec.babybus.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.kyview.AdViewLayout;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;

public abstract class SYLayerAd extends SYLayer implements INodeVirtualMethods {
	AdViewLayout ad;
	String adType = "game";

	/**
	 * 下边是加入第三方广告条相关代码
	 */

	public abstract ViewGroup.LayoutParams setADLayoutParams();

	public void removeAd() {
		if (ad != null) {
			ViewGroup parent = (ViewGroup) ad.getParent();
			parent.removeView(ad);

			ad = null;
		}
	}

	public SYLayerAd() {
		setNoDraw(true);
		// Routes the engine's node callbacks to the jDraw, jOnEnter and jOnExit overrides below.
		setJavaVirtualMethods(this);
	}

	// 是否是盒子层
	public SYLayerAd(boolean isBoxLayer) {
		adType = isBoxLayer ? "box" : adType;

		setNoDraw(true);
		setJavaVirtualMethods(this);
	}

	@Override
	public void jDraw() {

	}

	@Override
	public void jOnEnter() {
		if (ShareNoAdBo.isAdShowed()) {
			final Activity act = (Activity) Director.getInstance().getContext();
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ad = new AdViewLayout(act, Const.ADVIEW_ID);
					ViewGroup.LayoutParams params = setADLayoutParams();
					// Any size the subclass set is replaced by WRAP_CONTENT, so only the other
					// settings of its params take effect.
					params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					// Caps the banner at 60% of the display width, e.g. 480 px on an 800 px wide
					// screen.
					ad.setMaxWidth((int) (Const.WIDTH * 0.6f));
					act.addContentView(ad, params);
				}
			});
		}

	}

	@Override
	public void jOnEnterTransitionDidFinish() {

	}

	@Override
	public void jOnExit() {
		Activity act = (Activity) Director.getInstance().getContext();
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (ad != null) {
					ViewGroup parent = (ViewGroup) ad.getParent();
					parent.removeView(ad);

					ad = null;
				}
			}
		});
	}
}
