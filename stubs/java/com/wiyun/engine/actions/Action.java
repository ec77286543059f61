/*
 * Stand-in for WiEngine (no rendering): an action changes its node over its duration, advanced by
 * the director's frames; it reaches its exact end state when the duration has passed and then
 * calls the callback's onStop. Running an action starts it from its beginning, so one instance
 * can be run again.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	public interface Callback {
		void onStart(int actionPointer);

		void onStop(int actionPointer);

		void onUpdate(int actionPointer, float t);
	}

	private static int nextPointer = 1;

	private final int pointer = nextPointer++;
	protected Node target;
	protected float duration;
	protected float elapsed;
	private boolean done;
	private Callback callback;

	protected Action(float duration) {
		this.duration = duration;
	}

	public Action autoRelease() {
		return this;
	}

	public int getPointer() {
		return pointer;
	}

	public float getDuration() {
		return duration;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public boolean isDone() {
		return done;
	}

	/** Called by Node.runAction. */
	public void start(Node target) {
		this.target = target;
		elapsed = 0;
		done = false;
		begin();
		if (callback != null) {
			callback.onStart(pointer);
		}
	}

	/** Stops without reaching the end (no onStop). */
	public void stop() {
		done = true;
	}

	/** Advances by dt seconds. */
	public void step(float dt) {
		elapsed += dt;
		float t = duration > 0 ? Math.min(1, elapsed / duration) : 1;
		update(t);
		if (callback != null) {
			callback.onUpdate(pointer, t);
		}
		if (t >= 1) {
			finish();
		}
	}

	/** Takes the node's starting state. */
	protected void begin() {
	}

	/** Sets the node's state at the fraction t (0..1) of the duration. */
	protected void update(float t) {
	}

	protected void finish() {
		if (!done) {
			done = true;
			if (callback != null) {
				callback.onStop(pointer);
			}
		}
	}
}
