/* Stand-in for WiEngine (no rendering): puts the node at a position at once. */
package com.wiyun.engine.actions;

public class Place extends Action {
	private final float x;
	private final float y;

	protected Place(float x, float y) {
		super(0);
		this.x = x;
		this.y = y;
	}

	public static Place make(float x, float y) {
		return new Place(x, y);
	}

	@Override
	protected void update(float t) {
		target.setPosition(x, y);
	}
}
