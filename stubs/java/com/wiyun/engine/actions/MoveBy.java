/* Stand-in for WiEngine (no rendering): moves by an offset from where the node is when it starts. */
package com.wiyun.engine.actions;

public class MoveBy extends Action {
	private final float dx;
	private final float dy;
	private float startX;
	private float startY;

	protected MoveBy(float duration, float dx, float dy) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy make(float duration, float dx, float dy) {
		return new MoveBy(duration, dx, dy);
	}

	public MoveBy reverse() {
		return new MoveBy(duration, -dx, -dy);
	}

	@Override
	protected void begin() {
		startX = target.getPositionX();
		startY = target.getPositionY();
	}

	@Override
	protected void update(float t) {
		target.setPosition(startX + dx * t, startY + dy * t);
	}
}
