/* Stand-in for WiEngine (no rendering): runs its inner action with the inner timing (no exponential curve). */
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.Action;

public class EaseExponentialIn extends EaseWrapper {
	protected EaseExponentialIn(Action action) {
		super(action);
	}

	public static EaseExponentialIn make(Action action) {
		return new EaseExponentialIn(action);
	}
}
