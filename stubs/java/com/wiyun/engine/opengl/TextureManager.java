/* Stand-in for WiEngine (no rendering): the loaded textures by asset path. */
package com.wiyun.engine.opengl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TextureManager {
	private static final TextureManager INSTANCE = new TextureManager();

	final Map<String, Texture2D> textures = new ConcurrentHashMap<String, Texture2D>();

	public static TextureManager getInstance() {
		return INSTANCE;
	}

	public void removeTexture(String path) {
		textures.remove(path);
	}
}
