/* Stand-in for WiEngine (no rendering): turns by an angle in degrees (clockwise) from the node's rotation when it starts. */
package com.wiyun.engine.actions;

public class RotateBy extends Action {
	private final float angle;
	private float start;

	protected RotateBy(float duration, float angle) {
		super(duration);
		this.angle = angle;
	}

	public static RotateBy make(float duration, float angle) {
		return new RotateBy(duration, angle);
	}

	public RotateBy reverse() {
		return new RotateBy(duration, -angle);
	}

	@Override
	protected void begin() {
		start = target.getRotation();
	}

	@Override
	protected void update(float t) {
		target.setRotation(start + angle * t);
	}
}
