/* Stand-in for WiEngine (no rendering): runs its actions one after another (time left over by one goes to the next). */
package com.wiyun.engine.actions;

public class Sequence extends Action {
	private final Action[] actions;
	private int index;

	protected Sequence(Action... actions) {
		super(0);
		for (Action a : actions) {
			duration += a.duration;
		}
		this.actions = actions;
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	protected void begin() {
		index = 0;
		actions[0].start(target);
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		while (!isDone()) {
			Action a = actions[index];
			a.step(dt);
			if (!a.isDone() || isDone()) {
				return;
			}
			dt = a.elapsed - a.duration;
			if (++index == actions.length) {
				finish();
			} else {
				actions[index].start(target);
			}
		}
	}
}
