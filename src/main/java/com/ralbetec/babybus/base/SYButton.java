/*
 * Factories that wrap a texture, or a rectangle region of one, in a new SYSprite and build a
 * Button that calls the given selector when it is used.
 */
package com.ralbetec.babybus.base;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Sprite Button
 * 
 */
public class SYButton extends Button implements Const {
	public static SYButton make(Texture2D text, TargetSelector action, float x,
			float y) {
		SYSprite sprite = new SYSprite(text);
		return new SYButton(sprite, action, x, y);
	}

	public static SYButton make(Texture2D text, TargetSelector action) {
		SYSprite sprite = new SYSprite(text);
		return new SYButton(sprite, action);
	}

	public static SYButton make(Texture2D text, WYRect rect,
			TargetSelector action, float x, float y) {
		SYSprite sprite = new SYSprite(text, rect);
		return new SYButton(sprite, action, x, y);
	}

	public static SYButton make(Texture2D texture, WYRect rect,
			TargetSelector action) {
		SYSprite sprite = new SYSprite(texture, rect);
		return new SYButton(sprite, action);
	}

	private SYButton(Node node, TargetSelector action, float x, float y) {
		// The same node fills all four state slots of Button, so every state shows the same
		// sprite.
		super(node, node, node, node, action);

		autoRelease();

		setScale(1, 1);

		setPosition(x, y);
	}

	/**
	 * Used by the factories that take no coordinates, so the caller must position the button
	 * afterwards.
	 */
	private SYButton(Node node, TargetSelector action) {
		super(node, node, node, node, action);

		setScale(1, 1);

		autoRelease();
	}
}
