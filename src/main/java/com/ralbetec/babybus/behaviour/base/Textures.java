/*
 * Keeps textures in public static fields. loadWelcome fills the shared start-up set. loadCard and
 * unloadCard take a card index from 0 to 7 and load or remove only that card's images, using the
 * same paths in both methods. An index outside 0 to 7 does nothing in either method.
 */
package com.ralbetec.babybus.behaviour.base;

import com.ralbetec.babybus.base.util.LanguageUtil;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;

/** 全局的纹理加载类，卡片纹理按点击的卡片加载和卸载 */
public class Textures {
	
	public static Texture2D btn_return;
	public static Texture2D btn_return1;
	public static Texture2D btn_return2;
	public static Texture2D welcome; // 页面加载
	public static Texture2D flower; 
	public static Texture2D card1; 
	public static Texture2D card2; 
	public static Texture2D title;
	//卡片
	public static Texture2D s1;
	public static Texture2D s2;
	public static Texture2D s3;
	public static Texture2D s4;
	public static Texture2D s5;
	public static Texture2D umbrella;
	
	public static Texture2D s6;
	public static Texture2D s6_bg;
	public static Texture2D s7;
	public static Texture2D s7_bg;
	public static Texture2D s8;
	
	public static void loadWelcome(){
		btn_return = Texture2DUtil.makePNG("box/btn_return.png");
		btn_return1 = Texture2DUtil.makePNG("box/xiongmao.png");
		btn_return2 = Texture2DUtil.makePNG("box/yangjingback.png");
		// When the locale is none of these three languages, title keeps its previous value, which
		// is null on the first call.
		if(LanguageUtil.isChinese()){
			title = Texture2DUtil.makePNG("img/title/cn.png");
		}else if(LanguageUtil.isEnglish()){
			title = Texture2DUtil.makePNG("img/title/en.png");
		}else if(LanguageUtil.isJapanese()){
			title = Texture2DUtil.makePNG("img/title/ja.png");
		}
		flower = Texture2DUtil.makePNG("img/welcome/flower.png");
		card1 = Texture2DUtil.makePNG("img/welcome/card1.png");
		card2 = Texture2DUtil.makePNG("img/welcome/card2.png");
		welcome = Texture2DUtil.makePNG("img/welcome/welcome.png");
	}
	
	public static void loadCard(Integer index){
		// A null index throws here when intValue is called.
		switch(index.intValue()){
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
			// Cards 4, 5 and 6 each need two textures, and unloadCard must list the same two paths
			// for each.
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
	
	public static void unloadCard(Integer index){
		// Removes textures from the engine's TextureManager by the same path strings that loadCard
		// passes to makePNG.
		TextureManager tm = TextureManager.getInstance();
		switch(index.intValue()){
		case 0:
			tm.removeTexture("img/s1/s1.png");
			break;
		case 1:
			tm.removeTexture("img/s2/s2.png");
			break;
		case 2:
			tm.removeTexture("img/s3/s3.png");
			break;
		case 3:
			tm.removeTexture("img/s4/s4.png");
			break;
		case 4:
			tm.removeTexture("img/s5/s5.png");
			tm.removeTexture("img/s5/umbrella.png");
			break;
		case 5:
			tm.removeTexture("img/s6/s6.png");
			tm.removeTexture("img/s6/s6_bg.png");
			break;
		case 6:
			tm.removeTexture("img/s7/s7.png");
			tm.removeTexture("img/s7/s7_bg.png");
			break;
		case 7:
			tm.removeTexture("img/s8/s8.png");
			break;
		}
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
}
