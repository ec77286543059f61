/* Stand-in for WiEngine (no rendering): Java methods a node calls when it enters or leaves the running scene (jDraw is never called). */
package com.wiyun.engine.nodes;

public interface INodeVirtualMethods {
	void jDraw();

	void jOnEnter();

	void jOnEnterTransitionDidFinish();

	void jOnExit();
}
