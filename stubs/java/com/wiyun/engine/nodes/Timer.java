/* Stand-in for WiEngine (no rendering): a selector called every interval (every frame for 0) while the director's frames run. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class Timer {
	private final TargetSelector selector;
	private final float interval;
	private float elapsed;
	private boolean oneShot;

	public Timer(TargetSelector selector, float interval) {
		this.selector = selector;
		this.interval = interval;
	}

	public void setOneShot(boolean oneShot) {
		this.oneShot = oneShot;
	}

	TargetSelector getSelector() {
		return selector;
	}

	/** Advances the timers of the list by dt and calls those that are due, at most once a frame each. */
	static void tick(List<Timer> timers, float dt) {
		for (Timer t : new ArrayList<Timer>(timers)) {
			if (!timers.contains(t)) {
				continue;
			}
			t.elapsed += dt;
			if (t.elapsed < t.interval) {
				continue;
			}
			t.elapsed -= t.interval;
			if (t.elapsed >= t.interval) {
				t.elapsed = 0;
			}
			if (t.oneShot) {
				timers.remove(t);
			}
			t.selector.invoke();
		}
	}
}
