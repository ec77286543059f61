/* Stand-in for WiEngine (no rendering): a layer is window-sized and placed by its bottom-left corner. */
package com.wiyun.engine.nodes;

public class Layer extends Node {
	public Layer() {
		relativeAnchor = false;
	}

	public static Layer make() {
		return new Layer();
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
