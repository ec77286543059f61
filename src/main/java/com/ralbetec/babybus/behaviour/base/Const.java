/*
 * Screen size and scale factors are read from the Director once, when the interface initializes,
 * so the window must already exist then.
 */
package com.ralbetec.babybus.behaviour.base;

import com.wiyun.engine.nodes.Director;

import java.util.Locale;

public interface Const {

	public final static float SCREEN_W = Director.getInstance().getWindowSize().width;
	public final static float SCREEN_H = Director.getInstance().getWindowSize().height;
	
	/**
	 * A 1280x720 window gives SCALE_X 1.6 and SCALE_Y 1.5.
	 */
	public final static float SCALE_X = SCREEN_W /800f;//800 480为图像资源基准，可以适应 窄屏800x480 和宽屏1280x720,用与设置背景图和定位。
	public final static float SCALE_Y = SCREEN_H /480f;
	
	public final static String LANGUAGE = Locale.getDefault().getLanguage();
	public final static String ADMOB_ID ="YOUR_ADMOB_ID" ;//THE AD CODE
}
