/* Stand-in for WiEngine (no rendering): the root of what the director runs; window-sized like a layer. */
package com.wiyun.engine.nodes;

public class Scene extends Layer {
	public static Scene make() {
		return new Scene();
	}
}
