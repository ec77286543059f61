/* Stand-in for WiEngine (no rendering): runs its actions together; it ends with the longest. */
package com.wiyun.engine.actions;

public class Spawn extends Action {
	private final Action[] actions;

	protected Spawn(Action... actions) {
		super(0);
		for (Action a : actions) {
			duration = Math.max(duration, a.duration);
		}
		this.actions = actions;
	}

	public static Spawn make(Action... actions) {
		return new Spawn(actions);
	}

	@Override
	protected void begin() {
		for (Action a : actions) {
			a.start(target);
		}
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		boolean all = true;
		for (Action a : actions) {
			if (!a.isDone()) {
				a.step(dt);
			}
			if (isDone()) {
				return;
			}
			all &= a.isDone();
		}
		if (all) {
			finish();
		}
	}
}
