/* Stand-in for WiEngine (no rendering): a sprite shows a texture, or a rect of it; its size is the rect's, else the texture's. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	private Texture2D texture;
	/** null: the whole texture. */
	private WYRect rect;

	public Sprite(Texture2D texture) {
		this(texture, null);
	}

	public Sprite(Texture2D texture, WYRect rect) {
		this.texture = texture;
		this.rect = rect;
		setAnchor(0.5f, 0.5f);
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	public static Sprite make(Texture2D texture, WYRect rect) {
		return new Sprite(texture, rect);
	}

	/** Keeps the rect set by setTextureRect or the constructor; without one the sprite shows the whole new texture. */
	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setTextureRect(WYRect rect) {
		this.rect = rect;
	}

	/** The rect shown (the whole texture when none was set). */
	public WYRect getTextureRect() {
		return rect != null ? rect : WYRect.make(0, 0, texture.getWidth(), texture.getHeight());
	}

	@Override
	public float getWidth() {
		return rect != null ? rect.width : texture.getWidth();
	}

	@Override
	public float getHeight() {
		return rect != null ? rect.height : texture.getHeight();
	}
}
