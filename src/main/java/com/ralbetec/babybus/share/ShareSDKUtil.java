package com.ralbetec.babybus.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares text through Android's share chooser, from the activity that is running.
 */
public class ShareSDKUtil {
	static Activity activity;

	public static void init(Activity act) {
		activity = act;
	}

	public static void destroy(Activity act) {
		if (activity == act) {
			activity = null;
		}
	}

	public static void share(String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(send, null));
	}
}
