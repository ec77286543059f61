/*
 * Drives the game through Game's touch helpers to check three things: where the ad banner is
 * placed, that the share button removes it, and that the share choice survives a restart. Banners
 * are counted as AdViewLayout children of the activity's content view.
 */
package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kyview.AdViewLayout;
import com.ralbetec.babybus.share.ShareNoAdBo;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AdShareTest extends Game {
	// An ad layer adds a wrap-content banner capped at 60% of the display at enter and removes it at exit
	@Test
	public void adLayersShowTheirBannerWhileOnScreen() throws Exception {
		start(true);
		waitFor("com.ralbetec.babybus.behaviour.layer.WelcomeLayer");
		List<AdViewLayout> ads = banners();
		assertEquals(1, ads.size());
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ads.get(0).getLayoutParams();
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, lp.width);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, lp.height);
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, lp.gravity);
		Field max = AdViewLayout.class.getDeclaredField("maxWidth");
		max.setAccessible(true);
		// A display 800 pixels wide gives a cap of 480.
		assertEquals((int) (main.getWindowManager().getDefaultDisplay().getWidth() * 0.6f), max.getInt(ads.get(0)));
		// Dragging from x 600 to 355 scrolls the card row one page, and the centre tap opens the
		// second card, Layer2.
		drag(600, 240, 355, 240);
		tap(400, 240);
		waitFor("com.ralbetec.babybus.behaviour.layer.Layer2");
		assertEquals(1, banners().size());
		// A different banner object shows that the welcome layer's banner went away and Layer2
		// added its own.
		assertNotSame(ads.get(0), banners().get(0));
	}

	// The share button opens Android's share chooser with the share text and takes the banner away
	@Test
	public void shareButtonSharesAndRemovesTheBanner() {
		start(true);
		waitFor("com.ralbetec.babybus.behaviour.layer.WelcomeLayer");
		assertEquals(1, banners().size());
		// This point is the share button, which ShareNoAdBo.addView places at (60, 330).
		tap(60, 330);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(main.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
		// share calls removeAd synchronously, so no frames need to pass.
		assertEquals(0, banners().size());
	}

	// Rules: ad layers entered after sharing add no banner, also in a new process (the choice is read from preferences)
	@Test
	public void shareChoiceSurvivesARestart() throws Exception {
		start(true);
		waitFor("com.ralbetec.babybus.behaviour.layer.WelcomeLayer");
		tap(60, 330);
		drag(600, 240, 355, 240);
		tap(400, 240);
		waitFor("com.ralbetec.babybus.behaviour.layer.Layer2");
		assertEquals(0, banners().size());
		Field shared = ShareNoAdBo.class.getDeclaredField("shared");
		shared.setAccessible(true);
		// Clears the static flag to act like a fresh process, so only the stored preference can
		// keep the ads off.
		shared.setBoolean(null, false);
		start(false);
		// start(false) shows BoxLayer1, whose constructor reloads the flag from preferences.
		assertNotNull(find("com.ralbetec.babybus.box.BoxLayer1"));
		assertEquals(0, banners().size());
		tap(400, 240);
		waitFor("com.ralbetec.babybus.behaviour.layer.WelcomeLayer");
		assertEquals(0, banners().size());
	}

	/**
	 * Looks only at direct children of the content view.
	 */
	private List<AdViewLayout> banners() {
		ViewGroup content = main.findViewById(android.R.id.content);
		List<AdViewLayout> out = new ArrayList<AdViewLayout>();
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			if (child instanceof AdViewLayout) {
				out.add((AdViewLayout) child);
			}
		}
		return out;
	}
}
