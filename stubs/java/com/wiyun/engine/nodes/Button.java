/* Stand-in for WiEngine (no rendering): a button is its normal node (a child at its centre) and calls its selector on a tap that starts and ends on it. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private final Node normal;
	private final TargetSelector selector;

	/** Only the normal node is shown; the other states are not drawn by the stand-in. */
	public Button(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
		this.normal = normal;
		this.selector = selector;
		setAnchor(0.5f, 0.5f);
		setTouchEnabled(true);
		addChild(normal);
		normal.setPosition(getWidth() / 2, getHeight() / 2);
	}

	@Override
	public float getWidth() {
		return normal.getWidth() * normal.getScaleX();
	}

	@Override
	public float getHeight() {
		return normal.getHeight() * normal.getScaleY();
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (hitTest(p.x, p.y)) {
			selector.invoke();
		}
		return true;
	}
}
