/*
 * Collects screen size, locale and ad identifiers as interface constants that implementing classes
 * read unqualified. The values are computed once, when the interface is first used, so the
 * Director must already have a window and an Activity context by then.
 */
package com.ralbetec.babybus.base;

import android.app.Activity;

import com.wiyun.engine.nodes.Director;

import java.util.Locale;

public interface Const {
	float SCREEN_W = Director.getInstance().getWindowSize().width;
	float SCREEN_H = Director.getInstance().getWindowSize().height;
	String LANGUAGE = Locale.getDefault().getLanguage();
	String country = Locale.getDefault().getCountry();
	float WIDTH = ((Activity) Director.getInstance().getContext())
			.getWindow().getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽度
	float HEIGHT = ((Activity) Director.getInstance().getContext())
			.getWindow().getWindowManager().getDefaultDisplay().getHeight(); // 屏幕高度
	String ADVIEW_ID = "YOUR_ADVIEW_ID";
	String DOLPHIN_PUBLISHER_ID = "YOUR_DOLPHIN_PUBLISHER_ID"; // 海豚派 ID
	String DOLPHIN_APP_ID = "YOUR_DOLPHIN_APP_ID"; // 海豚派
}
