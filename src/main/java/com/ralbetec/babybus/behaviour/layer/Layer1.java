/*
 * Builds the scene layer that WelcomeLayer opens for card 0. The constructor creates a Layer1Bo
 * bound to this layer, starts background music, turns on touch input and has the helper add the
 * background, button and scene items. Each touch callback converts the event to GL coordinates and
 * passes it to the matching helper handler, and touch-downs are rate-limited.
 */
package com.ralbetec.babybus.behaviour.layer;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer1Bo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class Layer1 extends SYLayer {

	public List<SYSprite> zizzlist = new ArrayList<SYSprite>();

	Layer1Bo bo;

	public Layer1() {
		bo = new Layer1Bo(this);
		AudioManager.playBackgroundMusic(R.raw.s_bg_2);
		setTouchEnabled(true);
		
		bo.addBackground(Textures.s1, WYRect.make(0, 484, 800, 480), this);
		// Index 0 is the card index that WelcomeLayer.goNextScene maps to Layer1.
		bo.addButton(this, 0);
		bo.addZengtou();
		bo.addPanda();
		bo.addBeizi();
		bo.addStar();
		bo.addTitle();
	}

	/**
	 * Time in milliseconds of the last touch-down passed to the helper. It starts at 0, so the
	 * first touch always passes.
	 */
	long lastTouchTime;
	long currTouchTime;

	public boolean wyTouchesBegan(MotionEvent event) {
		currTouchTime = System.currentTimeMillis();
		// Touch-downs that arrive less than 301 ms after the last accepted one are dropped. For
		// example, a last touch at 1000 and a new one at 1200 differ by 200, so handleTouch is
		// skipped and lastTouchTime stays at 1000.
		if ((currTouchTime - lastTouchTime) >= 301) {
			WYPoint oglP = Director.getInstance().convertToGL(event.getX(),
					event.getY());

			bo.handleTouch(oglP.x, oglP.y);
			lastTouchTime = currTouchTime;
		}
		return super.wyTouchesBegan(event);
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		// Moves and ends are not rate-limited, so they reach the helper even when the touch-down
		// that started them was dropped.
		WYPoint oglP = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		bo.handleMove(oglP.x, oglP.y);

		return super.wyTouchesMoved(event);
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		WYPoint oglP = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		bo.handleEnd(oglP.x, oglP.y);

		return super.wyTouchesEnded(event);
	}

}
