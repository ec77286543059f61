package com.ralbetec.babybus.base;

public class CommonData {
	/**
	 * Shared across scenes. SYBgMusicButton reads and flips this on every tap.
	 */
	public static boolean musicIsOpen = true;
	public static int musicName=0;// 默认 0 无音乐 1 bgm背景音乐 2 bgm2背景音乐
}
