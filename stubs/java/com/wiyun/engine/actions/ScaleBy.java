/* Stand-in for WiEngine (no rendering): multiplies the scale the node has when it starts. */
package com.wiyun.engine.actions;

public class ScaleBy extends Action {
	private final float byX;
	private final float byY;
	private float startX;
	private float startY;

	protected ScaleBy(float duration, float byX, float byY) {
		super(duration);
		this.byX = byX;
		this.byY = byY;
	}

	public static ScaleBy make(float duration, float scale) {
		return new ScaleBy(duration, scale, scale);
	}

	public ScaleBy reverse() {
		return new ScaleBy(duration, 1 / byX, 1 / byY);
	}

	@Override
	protected void begin() {
		startX = target.getScaleX();
		startY = target.getScaleY();
	}

	@Override
	protected void update(float t) {
		target.setScale(startX * (1 + (byX - 1) * t), startY * (1 + (byY - 1) * t));
	}
}
