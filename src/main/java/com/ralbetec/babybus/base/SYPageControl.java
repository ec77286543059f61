/*
 * Builds a paging carousel of card sprites. A click shows a loading label, swaps card textures on
 * a worker thread, then asks the host layer to change scene. The static loadingCardIndex records
 * which card is loaded (-1 for none) and is shared by every carousel, so reopening the same card
 * skips loading. The host layer must declare goNextScene(float, int), which is called by name.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.ReflectUtil;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

/**
 * PageControl
 * 
 */
public class SYPageControl extends PageControl implements Const {
	// 记录当前已经加载好的页码
	public static int loadingCardIndex = -1;

	public int LOADING_TAG = 987654311;

	public static PageControl make(Layer layer, Sprite[] pages, int index) {
		if (pages == null || pages.length == 0)
			return null;

		PageControl control = PageControl.make();
		control.setPageSpacing(25f);
		control.setScale(1, 1);

		for (Sprite sprite : pages)
			control.addPage(sprite);

		control.setInitialPage(index);
		// The callback belongs to a fresh SYPageControl made here, so each carousel gets its own
		// canClickflag.
		SYPageControlCallBack callback = new SYPageControl()
				.new SYPageControlCallBack(layer);
		control.setCallback(callback);
		return control;
	}

	boolean canClickflag = true;

	class SYPageControlCallBack implements PageControl.IPageControlCallback {
		Layer layer;

		public SYPageControlCallBack(Layer layer) {
			this.layer = layer;
		}

		@Override
		public void onPagePositionChanged(int currentPage, int nextPage,
				float leftPositionX) {
		}

		@Override
		public void onPageChanged(int index, int page) {
		}

		@Override
		public void onPageClicked(final int index, final int page) {
			if (canClickflag) {
				AudioManager.stopBackgroundMusic();
				Label loading = ((Label) Label.make("loading...", 30)
						.autoRelease(true));
				loading.setColor(WYColor3B.make(255, 0, 255));
				loading.setPosition(SCREEN_W / 2, SCREEN_H / 2);
				if (SCREEN_W < 800) {
					loading.setScale(2, 2);
				} else {
					loading.setScale(0.8f, 0.8f);
				}
				loading.setTag(LOADING_TAG);
				layer.addChild(loading);

				// Loading runs in a later scheduled call, not inside the click handler, so the
				// label added above is already on the layer.
				layer.scheduleOnce(new TargetSelector(this, "showloading(float, int)",
						new Object[] { 0f, page }));
			}

			// Cleared on every click, even a blocked one, so each callback handles only its first
			// click.
			canClickflag = false;
		}

		
		public void showloading(float dt, final int page){
			if (page == loadingCardIndex) {
				layer.scheduleOnce(new TargetSelector(layer,
						"goNextScene(float, int)",
						new Object[] { 0f, page }));
			} else {
				new Thread() {
					public void run() {
						try {
							// With loadingCardIndex at -1 only loadCard runs; e.g. going from card
							// 2 to card 4 unloads card 2's textures, then loads card 4's.
							if (loadingCardIndex != -1) {
								ReflectUtil.invokeStaticMethod(
										"com.ralbetec.babybus.base.Textures",
										"unloadCard",
										new Object[] { loadingCardIndex });
							}

							ReflectUtil.invokeStaticMethod(
									"com.ralbetec.babybus.base.Textures",
									"loadCard", new Object[] { page });
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Set even when loading threw, so a card whose load failed counts as
						// loaded on the next click.
						loadingCardIndex = page;
						layer.scheduleOnce(new TargetSelector(layer,
								"goNextScene(float, int)",
								new Object[] { 0f, page }));
					}
				}.start();
			}
		}
	}
}
