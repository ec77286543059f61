/* Stand-in for WiEngine (no rendering): moves by an offset in jumps of a height (parabolic arcs). */
package com.wiyun.engine.actions;

public class JumpBy extends Action {
	private final float dx;
	private final float dy;
	private final float height;
	private final int jumps;
	private float startX;
	private float startY;

	protected JumpBy(float duration, float dx, float dy, float height, int jumps) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
		this.height = height;
		this.jumps = jumps;
	}

	public static JumpBy make(float duration, float dx, float dy, float height, int jumps) {
		return new JumpBy(duration, dx, dy, height, jumps);
	}

	@Override
	protected void begin() {
		startX = target.getPositionX();
		startY = target.getPositionY();
	}

	@Override
	protected void update(float t) {
		float f = t * jumps % 1f;
		target.setPosition(startX + dx * t, startY + dy * t + height * 4 * f * (1 - f));
	}
}
