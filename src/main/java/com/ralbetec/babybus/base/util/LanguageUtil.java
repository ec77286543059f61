package com.ralbetec.babybus.base.util;

import java.util.Locale;

/**
 * Language of the device, read from the default locale at each call.
 */
public class LanguageUtil {

	/** Chinese, simplified or traditional. */
	public static boolean isChinese() {
		return "zh".equals(Locale.getDefault().getLanguage());
	}

	/** Traditional Chinese: Taiwan, Hong Kong or Macau, or the Hant script. */
	public static boolean isChinese_FAN() {
		Locale locale = Locale.getDefault();
		String country = locale.getCountry();
		return isChinese() && ("TW".equals(country) || "HK".equals(country)
				|| "MO".equals(country) || "Hant".equals(locale.getScript()));
	}

	public static boolean isEnglish() {
		return "en".equals(Locale.getDefault().getLanguage());
	}

	public static boolean isJapanese() {
		return "ja".equals(Locale.getDefault().getLanguage());
	}
}
