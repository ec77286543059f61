/* Stand-in for WiEngine (no rendering): the root of what the director runs; window-sized, placed by its bottom-left corner. */
package com.wiyun.engine.nodes;

public class Scene extends Node {
	public Scene() {
		relativeAnchor = false;
	}

	public static Scene make() {
		return new Scene();
	}

	@Override
	public float getWidth() {
		return Director.getInstance().getWindowSize().width;
	}

	@Override
	public float getHeight() {
		return Director.getInstance().getWindowSize().height;
	}
}
