/* Stand-in for WiEngine (no rendering): shows an animation's frames on a sprite (a rect frame sets its texture rect, a texture frame its texture); the last frame stays. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Animate extends Action {
	private final Animation animation;

	protected Animate(Animation animation) {
		super(animation.getDuration());
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	@Override
	protected void update(float t) {
		Object frame = animation.getFrameAt(t * duration);
		if (frame instanceof WYRect) {
			((Sprite) target).setTextureRect((WYRect) frame);
		} else {
			((Sprite) target).setTexture((Texture2D) frame);
		}
	}
}
