/* Stand-in for WiEngine (no rendering): alpha from 0 to 255. */
package com.wiyun.engine.actions;

public class FadeIn extends Action {
	protected FadeIn(float duration) {
		super(duration);
	}

	public static FadeIn make(float duration) {
		return new FadeIn(duration);
	}

	@Override
	protected void update(float t) {
		target.setAlpha(Math.round(255 * t));
	}
}
