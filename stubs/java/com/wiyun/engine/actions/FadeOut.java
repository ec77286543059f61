/* Stand-in for WiEngine (no rendering): alpha from 255 to 0. */
package com.wiyun.engine.actions;

public class FadeOut extends Action {
	protected FadeOut(float duration) {
		super(duration);
	}

	public static FadeOut make(float duration) {
		return new FadeOut(duration);
	}

	@Override
	protected void update(float t) {
		target.setAlpha(Math.round(255 * (1 - t)));
	}
}
