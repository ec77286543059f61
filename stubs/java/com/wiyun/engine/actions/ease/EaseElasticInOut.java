/* Stand-in for WiEngine (no rendering): runs its inner action with the inner timing (no elastic curve). */
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.Action;

public class EaseElasticInOut extends EaseWrapper {
	protected EaseElasticInOut(Action action) {
		super(action);
	}

	public static EaseElasticInOut make(Action action) {
		return new EaseElasticInOut(action);
	}
}
