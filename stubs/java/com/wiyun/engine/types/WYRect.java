/* Stand-in for WiEngine (no rendering): a rectangle (origin x, y and size). */
package com.wiyun.engine.types;

public class WYRect {
	public float x;
	public float y;
	public float width;
	public float height;

	public static WYRect make(float x, float y, float width, float height) {
		WYRect r = new WYRect();
		r.x = x;
		r.y = y;
		r.width = width;
		r.height = height;
		return r;
	}

	public boolean isEqualTo(WYRect r) {
		return r != null && x == r.x && y == r.y && width == r.width && height == r.height;
	}

	public boolean containsPoint(WYPoint p) {
		return p.x >= x && p.x <= x + width && p.y >= y && p.y <= y + height;
	}

	@Override
	public String toString() {
		return "WYRect(" + x + ", " + y + ", " + width + ", " + height + ")";
	}
}
