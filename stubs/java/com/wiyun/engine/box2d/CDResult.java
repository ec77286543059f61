/* Stand-in for WiEngine (no rendering): the result holder of a collision test (nothing is written to it). */
package com.wiyun.engine.box2d;

public class CDResult {
}
