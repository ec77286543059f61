package com.ralbetec.babybus.box.bo;

import java.util.Locale;

/**
 * The box's data about the device.
 */
public class DataBaseBo {

	/** Code of the current language, e.g. "zh" or "en". */
	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}
}
