/*
 * Invisible layer that shows a banner ad while it is on screen. The engine calls jOnEnter and
 * jOnExit through the hook set in the constructor. Each first reads an integer preference keyed by
 * "show_admob_" plus the current language. When that value is 0, entering creates the ad, adds it
 * with the subclass's layout params and loads it on the UI thread, and exiting removes and
 * destroys it there.
 */
package com.ralbetec.babybus.behaviour.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.box.bo.DataBaseBo;
import com.ralbetec.babybus.box.bo.SharedPreBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;

/** 此Class需覆盖setADLayoutParams() 方法，设置广告大小位置等;  
 * 	调用jOnEnter和jOnExit使用
 * */
public abstract class SYLayerAd extends SYLayer implements INodeVirtualMethods{

	public SYLayerAd() {
		// Draws nothing itself; setJavaVirtualMethods routes the engine's enter, exit and draw
		// callbacks to the j* methods below.
		this.setNoDraw(true);
		this.setJavaVirtualMethods(this);
	}
	
	public AdView googleAD ;
	
	@Override
	public void jOnEnter() {
		final Activity act = (Activity) Director.getInstance().getContext();
		final int show_admob = SharedPreBo.getValueInt(act, "show_admob_"+DataBaseBo.getLanguage());
		if(show_admob == 0){
			act.runOnUiThread(new Runnable() {
				public void run() {
					Activity act = (Activity) Director.getInstance().getContext();
					googleAD = new AdView(act, AdSize.BANNER, Const.ADMOB_ID);
					act.addContentView(googleAD, setADLayoutParams());
					googleAD.loadAd(new AdRequest());
				}
			});
		}
	}
	
	
	@Override
	public void jOnExit() {
		Activity act = (Activity) Director.getInstance().getContext();
		int show_admob = SharedPreBo.getValueInt(act, "show_admob_"+DataBaseBo.getLanguage());
		if(show_admob == 0){
			act.runOnUiThread(new Runnable() {
				public void run() {
					// googleAD is assigned and checked on the UI thread and is null when no ad was
					// ever created.
					if(googleAD!=null){
						((ViewGroup) googleAD.getParent()).removeView(googleAD);
						googleAD.destroy();
					}
				}
			});
		}
	}
	
	@Override
	public void jDraw() {}
	
	@Override
	public void jOnEnterTransitionDidFinish() {}
	
	public abstract ViewGroup.LayoutParams setADLayoutParams();
}
