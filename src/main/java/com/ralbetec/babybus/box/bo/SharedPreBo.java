package com.ralbetec.babybus.box.bo;

import android.content.Context;

/**
 * The box's values kept in shared preferences.
 */
public class SharedPreBo {

	/** The int stored under key, 0 when none is. */
	public static int getValueInt(Context context, String key) {
		return context.getSharedPreferences(IoBo.PACKAGE_NAME, Context.MODE_PRIVATE).getInt(key, 0);
	}

	public static void setValueInt(Context context, String key, int value) {
		context.getSharedPreferences(IoBo.PACKAGE_NAME, Context.MODE_PRIVATE).edit()
				.putInt(key, value).commit();
	}
}
