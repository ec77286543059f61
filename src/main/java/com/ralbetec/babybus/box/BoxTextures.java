/*
 * Static holders for the box screens' textures. Each field stays null until its load method runs,
 * and each call replaces it with a newly made texture.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.wiyun.engine.opengl.Texture2D;

/**
 * Textures of the box's own screens.
 */
public class BoxTextures {
	public static Texture2D loading;
	public static Texture2D box_bg;
	public static Texture2D btn_play;

	public static void loadLoading() {
		loading = Texture2DUtil.makePNG("box/loading.png");
	}

	public static void loadBoxLayer1() {
		box_bg = Texture2DUtil.makePNG("box/box_bg.png");
		btn_play = Texture2DUtil.makePNG("box/btn_play.png");
	}
}
