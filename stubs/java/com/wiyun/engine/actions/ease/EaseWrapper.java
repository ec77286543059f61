/* Stand-in for WiEngine (no rendering): an ease action runs its inner action with the inner timing (no curve). */
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.Action;

abstract class EaseWrapper extends Action {
	private final Action action;

	EaseWrapper(Action action) {
		super(action.getDuration());
		this.action = action;
	}

	@Override
	protected void begin() {
		action.start(target);
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		action.step(dt);
		if (action.isDone()) {
			finish();
		}
	}
}
