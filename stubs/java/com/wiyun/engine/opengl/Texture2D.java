/* Stand-in for WiEngine (no rendering): a texture is only its size, read from the PNG header. */
package com.wiyun.engine.opengl;

import com.wiyun.engine.nodes.Director;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
	private final float width;
	private final float height;

	private Texture2D(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** The texture of a PNG in assets (kept by TextureManager until removed); a missing asset throws. */
	public static Texture2D makePNG(String path) {
		Texture2D tex = TextureManager.getInstance().textures.get(path);
		if (tex == null) {
			try (InputStream in = Director.getInstance().getContext().getAssets().open(path)) {
				DataInputStream data = new DataInputStream(in);
				data.readFully(new byte[16]);
				int w = data.readInt();
				int h = data.readInt();
				tex = new Texture2D(w, h);
			} catch (IOException e) {
				throw new RuntimeException("cannot read texture " + path, e);
			}
			TextureManager.getInstance().textures.put(path, tex);
		}
		return tex;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
