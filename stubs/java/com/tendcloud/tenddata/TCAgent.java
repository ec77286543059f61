/* Stand-in for the TalkingData analytics SDK: it records and sends nothing. */
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
