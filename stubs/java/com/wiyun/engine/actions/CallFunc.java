/* Stand-in for WiEngine (no rendering): calls a public no-argument method of an object at once. */
package com.wiyun.engine.actions;

import com.wiyun.engine.utils.TargetSelector;

public class CallFunc extends Action {
	private final TargetSelector selector;

	protected CallFunc(Object target, String method) {
		super(0);
		selector = new TargetSelector(target, method, null);
	}

	public static CallFunc make(Object target, String method) {
		return new CallFunc(target, method);
	}

	@Override
	protected void update(float t) {
		selector.invoke();
	}
}
