/* Stand-in for the AdView ad SDK's banner: a plain Android view that shows nothing and fetches nothing. */
package com.kyview;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {
	int maxWidth;

	public AdViewLayout(Activity activity, String appId) {
		super(activity);
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}
}
