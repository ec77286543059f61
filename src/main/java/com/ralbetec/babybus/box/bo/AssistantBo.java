package com.ralbetec.babybus.box.bo;

import android.content.Context;

import com.wiyun.engine.nodes.Director;

/**
 * Keeps the running activity's application context for the box helpers.
 */
public class AssistantBo {
	static Context context;

	/** Call once the director runs in the activity. */
	public static void init() {
		context = Director.getInstance().getContext().getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}
}
