package com.ralbetec.babybus.base.util;

import com.wiyun.engine.opengl.Texture2D;

/**
 * Textures from PNG files under assets/.
 */
public class Texture2DUtil {

	public static Texture2D makePNG(String path) {
		return Texture2D.makePNG(path);
	}
}
