package com.ralbetec.babybus.box.bo;

/**
 * Names the box shares with the games it opens.
 */
public class IoBo {
	public static final String PACKAGE_NAME = "com.ralbetec.babybus";
}
