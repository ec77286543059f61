/* Stand-in for WiEngine (no rendering): helpers. */
package com.wiyun.engine.utils;

import java.util.Random;

public class Utilities {
	private static final Random RANDOM = new Random();

	/** A random int from 0 to n inclusive. */
	public static int rand(int n) {
		return RANDOM.nextInt(n + 1);
	}
}
