package com.ralbetec.babybus.box.bo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralbetec.babybus.behaviour.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Update check: the file at R.string.update_url holds the newest versionCode on its first line
 * and the download address on its second.
 */
public class NetBo {

	/** Offers the download when a newer version is out; says nothing otherwise. */
	public void checkSingleAppUpdate(Layer layer) {
		final Activity act = (Activity) Director.getInstance().getContext();
		final String url = act.getString(R.string.update_url);
		new Thread() {
			public void run() {
				try {
					BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()));
					int newest = Integer.parseInt(reader.readLine().trim());
					final String address = reader.readLine().trim();
					reader.close();
					int current = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionCode;
					if (newest > current) {
						act.runOnUiThread(new Runnable() {
							public void run() {
								showUpdate(act, address);
							}
						});
					}
				} catch (Exception e) {
					// No server or no answer: the game goes on without the offer.
				}
			}
		}.start();
	}

	void showUpdate(final Activity act, final String address) {
		new AlertDialog.Builder(act).setMessage(R.string.update_message)
				.setPositiveButton(R.string.update_button, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
					}
				}).show();
	}
}
