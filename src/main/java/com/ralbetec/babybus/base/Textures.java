/*
 * Holds the game's textures in static fields and loads or frees them in groups. loadWelcome fills
 * the welcome screen set and preloads sounds. loadCard and unloadCard handle one scene card at a
 * time, by index 0 to 7. SYPageControl calls the card methods by reflection from a worker thread,
 * passing a boxed Integer, and uses its own loadingCardIndex to pair each unload with an earlier
 * load. Fields stay null until their group is loaded.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.LanguageUtil;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.box.BoxTextures;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;

/**
 * Textures
 * 
 */
public class Textures extends BoxTextures {

	/**
	 * 欢迎页贴图
	 */
	public static Texture2D btn_return;// 返回按钮
	public static Texture2D btn_return1;// 熊猫 按钮
	public static Texture2D btn_return2;// 眼睛  按钮

	public static Texture2D title;
	public static Texture2D flower;
	public static Texture2D card1;
	public static Texture2D card2;
	public static Texture2D welcome;

	/**
	 * 游戏场景贴图
	 */
	public static Texture2D s1;
	/**
	 * Filled only by loadCard, from s1 for index 0 up to s8 for index 7.
	 */
	public static Texture2D s2;
	public static Texture2D s3;
	public static Texture2D s4;
	public static Texture2D s5;
	public static Texture2D s6;
	public static Texture2D s7;
	public static Texture2D s8;

	/**
	 * Extra textures for cards 5 and 6; umbrella belongs to card 4.
	 */
	public static Texture2D s6_bg;
	public static Texture2D s7_bg;
	public static Texture2D umbrella;
	public static Texture2D breturn;
	public static Texture2D refresh;
	public static Texture2D sound_on;
	public static Texture2D sound_off;
	
	public static void loadWelcome() {
		btn_return = Texture2DUtil.makePNG("box/btn_return.png");
		btn_return1 = Texture2DUtil.makePNG("box/xiongmao.png");
		btn_return2 = Texture2DUtil.makePNG("box/yangjingback.png");
		// The title tries traditional Chinese, then simplified Chinese, then English, then
		// Japanese; for any other language it is not assigned and keeps its old value, null on
		// first load.
		if (LanguageUtil.isChinese()) {
			if (LanguageUtil.isChinese_FAN()) {
				title = Texture2DUtil.makePNG("img/title/fan.png");
			} else {
				title = Texture2DUtil.makePNG("img/title/cn.png");
			}
		} else if (LanguageUtil.isEnglish()) {
			title = Texture2DUtil.makePNG("img/title/en.png");
		} else if (LanguageUtil.isJapanese()) {
			title = Texture2DUtil.makePNG("img/title/ja.png");
		}
		flower = Texture2DUtil.makePNG("img/welcome/flower.png");//背景花朵
		card1 = Texture2DUtil.makePNG("img/welcome/card1.png");//第一行的按钮
		card2 = Texture2DUtil.makePNG("img/welcome/card2.png");//第二行的卡片
		welcome = Texture2DUtil.makePNG("img/welcome/welcome.png");//点击进游戏字样图片
		breturn = Texture2DUtil.makePNG("img/welcome/return.png");//返回按钮
		refresh = Texture2DUtil.makePNG("img/welcome/refresh.png");// 刷新按钮
		sound_on = Texture2DUtil.makePNG("img/welcome/sound_on.png");// 声音按钮
		sound_off = Texture2DUtil.makePNG("img/welcome/sound_off.png");// 声音按钮

		Sounds.loadWelcomeSounds();
	}

	/**
	 * 加载某具体页面
	 * 
	 * @param index
	 */
	public static void loadCard(Integer index) {
		// Unboxes index, so a null Integer throws NullPointerException; values outside 0 to 7
		// match no case and load nothing.
		switch (index) {
		case 0:
			s1 = Texture2DUtil.makePNG("img/s1/s1.png");
			break;
		case 1:
			s2 = Texture2DUtil.makePNG("img/s2/s2.png");
			break;
		case 2:
			s3 = Texture2DUtil.makePNG("img/s3/s3.png");
			break;
		case 3:
			s4 = Texture2DUtil.makePNG("img/s4/s4.png");
			break;
		case 4:
			s5 = Texture2DUtil.makePNG("img/s5/s5.png");
			umbrella = Texture2DUtil.makePNG("img/s5/umbrella.png");
			break;
		case 5:
			s6 = Texture2DUtil.makePNG("img/s6/s6.png");
			s6_bg = Texture2DUtil.makePNG("img/s6/s6_bg.png");
			break;
		case 6:
			s7 = Texture2DUtil.makePNG("img/s7/s7.png");
			s7_bg = Texture2DUtil.makePNG("img/s7/s7_bg.png");
			break;
		case 7:
			s8 = Texture2DUtil.makePNG("img/s8/s8.png");
			break;
		}
	}

	/**
	 * 卸载某具体页面
	 * 
	 * @param index
	 */
	public static void unloadCard(Integer index) {
		TextureManager manager = TextureManager.getInstance();

		switch (index) {
		case 0:
			// These paths must match those in loadCard so the manager finds the same textures. The
			// static field keeps its reference after removal, and loadCard reassigns it on the
			// next load.
			manager.removeTexture("img/s1/s1.png");

			break;
		case 1:
			manager.removeTexture("img/s2/s2.png");

			break;
		case 2:
			manager.removeTexture("img/s3/s3.png");

			break;
		case 3:
			manager.removeTexture("img/s4/s4.png");

			break;
		case 4:
			manager.removeTexture("img/s5/s5.png");
			manager.removeTexture("img/s5/umbrella.png");

			break;
		case 5:
			manager.removeTexture("img/s6/s6.png");
			manager.removeTexture("img/s6/s6_bg.png");

			break;
		case 6:
			manager.removeTexture("img/s7/s7.png");
			manager.removeTexture("img/s7/s7_bg.png");

			break;
		case 7:
			manager.removeTexture("img/s8/s8.png");

			break;
		}
	}
}
