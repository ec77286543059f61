package com.ralbetec.babybus.base.util;

import com.ralbetec.babybus.box.bo.AssistantBo;

/**
 * Values from the app's resources.
 */
public class ResUtil {

	public static String getValue(int resId) {
		return AssistantBo.getContext().getString(resId);
	}
}
