/* Stand-in for WiEngine (no rendering): two nodes collide when their world bounding boxes overlap. */
package com.wiyun.engine.box2d;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

public class CollisionDetector {
	public static CollisionDetector make() {
		return new CollisionDetector();
	}

	public boolean isCollided(Node a, Node b, CDResult result) {
		float[] ba = worldBox(a);
		float[] bb = worldBox(b);
		return ba[0] < bb[2] && bb[0] < ba[2] && ba[1] < bb[3] && bb[1] < ba[3];
	}

	/** minX, minY, maxX, maxY of the node's corners in world space. */
	private static float[] worldBox(Node n) {
		float[] box = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int i = 0; i < 4; i++) {
			WYPoint p = n.convertToWorldSpace(i % 2 * n.getWidth(), i / 2 * n.getHeight());
			box[0] = Math.min(box[0], p.x);
			box[1] = Math.min(box[1], p.y);
			box[2] = Math.max(box[2], p.x);
			box[3] = Math.max(box[3], p.y);
		}
		return box;
	}
}
