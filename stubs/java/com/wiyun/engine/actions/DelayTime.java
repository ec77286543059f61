/* Stand-in for WiEngine (no rendering): waits. */
package com.wiyun.engine.actions;

public class DelayTime extends Action {
	protected DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}
}
