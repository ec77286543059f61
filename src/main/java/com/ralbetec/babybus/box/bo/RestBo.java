/*
 * Posts a delayed reminder on the main looper. When it fires, the director pauses behind a dialog
 * that cannot be cancelled, and its button resumes play and posts the next reminder.
 */
package com.ralbetec.babybus.box.bo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.ralbetec.babybus.behaviour.R;
import com.wiyun.engine.nodes.Director;

/**
 * Rest reminder: after R.integer.rest_minutes of play the game pauses and asks the child to rest.
 */
public class RestBo {
	/**
	 * Main looper, so showRest builds its dialog on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	public void startCountTime() {
		// AssistantBo.init must have run first. For example, 10 minutes gives a delay of 600000
		// ms.
		int minutes = AssistantBo.getContext().getResources().getInteger(R.integer.rest_minutes);
		handler.postDelayed(new Runnable() {
			public void run() {
				showRest();
			}
		}, minutes * 60 * 1000L);
	}

	void showRest() {
		Director.getInstance().pause();
		Activity act = (Activity) Director.getInstance().getContext();
		new AlertDialog.Builder(act).setMessage(R.string.rest_message).setCancelable(false)
				.setPositiveButton(R.string.rest_button, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Director.getInstance().resume();
						// The count restarts from the click, so reminders repeat one full interval
						// after each dismissal.
						startCountTime();
					}
				}).show();
	}
}
