/* Stand-in for WiEngine (no rendering): restarts its action each time it ends; it never ends on its own. */
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	private final Action action;

	protected RepeatForever(Action action) {
		super(0);
		this.action = action;
	}

	public static RepeatForever make(Action action) {
		return new RepeatForever(action);
	}

	@Override
	protected void begin() {
		action.start(target);
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		action.step(dt);
		while (action.isDone() && !isDone() && action.duration > 0) {
			float left = action.elapsed - action.duration;
			action.start(target);
			action.step(left);
		}
	}
}
