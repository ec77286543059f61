package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;

import com.ralbetec.babybus.behaviour.layer.WelcomeLayer;
import com.ralbetec.babybus.box.BoxLayer1;
import com.ralbetec.babybus.box.LoadingLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.PageControl;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BoxTest extends Game {
	private Class<?> layer() {
		return Director.getInstance().getRunningScene().getChildren().get(0).getClass();
	}

	// The box home's play button leads through the loading screen to the welcome page 0
	@Test
	public void boxPlayButtonOpensWelcomeThroughLoading() {
		start(false);
		assertEquals(BoxLayer1.class, layer());
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		touch(MotionEvent.ACTION_UP, 400, 240);
		assertEquals(LoadingLayer.class, layer());
		idle(1);
		assertEquals(WelcomeLayer.class, layer());
		assertEquals(0, find(PageControl.class).getCurrentPage());
	}

	// Started from another box app, Main shows the loading screen, then the welcome page
	@Test
	public void launchFlagStartsWithLoadingThenWelcome() {
		main = Robolectric.buildActivity(Main.class, new Intent(Intent.ACTION_MAIN).putExtra("launchFlag", true))
				.setup().get();
		assertEquals(LoadingLayer.class, layer());
		idle(1);
		assertEquals(WelcomeLayer.class, layer());
	}

	// The welcome page's return button goes back to the box home
	@Test
	public void welcomeReturnButtonGoesBackToBox() {
		start(true);
		assertEquals(WelcomeLayer.class, layer());
		tap(60, 420);
		assertEquals(BoxLayer1.class, layer());
	}
}
