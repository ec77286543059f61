/*
 * Builds a paged card carousel and handles a tap. The tap shows a loading label, loads that card's
 * textures on a background thread, then schedules the layer's goNextScene(float, int). The static
 * loadingCardIndex records the last card loaded, so the next load first unloads it.
 */
package com.ralbetec.babybus.behaviour.base;

import com.ralbetec.babybus.base.util.ReflectUtil;
import com.ralbetec.babybus.box.bo.IoBo;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class SYPageControl extends PageControl implements Const {

	
	public int LOADING_TAG = 987654311;
	
	boolean canClickflag = true;
	
	public static int loadingCardIndex = -1 ; //上次载入的卡片
	

	public static PageControl make(Layer layer,Sprite[] page,int initPageIndex) {
		// Returns null for a null or empty page array instead of an empty control.
		if(page==null || page.length == 0){
			return null;
		}
		PageControl pg = PageControl.make();
		pg.setPageSpacing(25f);
		pg.setScale(SCALE_X, SCALE_Y);
		for (Sprite sySprite : page) {
			pg.addPage(sySprite);
		}
		pg.setInitialPage(initPageIndex);
		// The method returns a plain PageControl; this instance exists only to own the callback
		// and the click flag.
		SYPageControl syPageControl = new SYPageControl();
		pg.setCallback(syPageControl.new SYPageControlCallBack(layer));
		return pg;
	}



	
	/** page 的回调 */
	class SYPageControlCallBack implements IPageControlCallback{
		Layer layer ;
		
		public SYPageControlCallBack(Layer layer) {
			this.layer = layer;
		}
		
		/** page 改变的时候逻辑 */
		@Override
		public void onPageChanged(int oldPage, int newPage) {}
		
		/** page 点击后逻辑 */
		@Override
		public void onPageClicked(final int page,final int index) {
			// The flag is cleared after the first tap, so every later tap on this control is
			// ignored.
			if(canClickflag){
				AudioManager.stopBackgroundMusic();
				Label showLoading =(Label) Label.make("loading...", 30*SCALE_X).autoRelease(true);
				showLoading.setColor(WYColor3B.make(255, 0, 255));
				showLoading.setPosition(SCREEN_W/2, SCREEN_H/2);
				// Example: a 640-wide screen has SCALE_X 0.8 and label scale 1.6; a 1280-wide
				// screen gives 1.28.
				if(SCREEN_W<800){
					showLoading.setScale(SCALE_X * 2 ,SCALE_Y *2);
				}else{
					showLoading.setScale(SCALE_X * 0.8f ,SCALE_Y * 0.8f);
				}
				showLoading.setTag(LOADING_TAG);
				layer.addChild(showLoading);
				// The method is resolved by name and parameter list, so renaming showloading or
				// changing its parameters breaks this call. The same holds for goNextScene on the
				// layer.
				layer.scheduleOnce(new TargetSelector(this, "showloading(float, int)", new Object[]{0f , index }));
			}
			canClickflag = false;
		}
		
		
		public void showloading(float t,final int index){
			// Tapping the card that is already loaded skips reloading and goes straight to the
			// scene change.
			if(index == loadingCardIndex){
				layer.scheduleOnce(new TargetSelector(layer, "goNextScene(float, int)", new Object[]{0f,index}));
				return ;
			}
			new Thread(){
				public void run() {
					try {
						if(loadingCardIndex != -1){
							// unloadCard and loadCard are found by name through reflection and get
							// the index boxed as an Integer. A failure is only printed; the index
							// is still recorded and the scene change still scheduled.
							ReflectUtil.invokeStaticMethod(IoBo.PACKAGE_NAME +".base.Textures", "unloadCard", new Object[]{loadingCardIndex});
						}
						ReflectUtil.invokeStaticMethod(IoBo.PACKAGE_NAME +".base.Textures", "loadCard", new Object[]{index});
					} catch (Exception e) {
						e.printStackTrace();
					}
					loadingCardIndex = index;
					layer.scheduleOnce(new TargetSelector(layer, "goNextScene(float, int)", new Object[]{0f,index}));
				};
			}.start();
		}
	}
	
	
	

}
