/*
 * Draggable panda for the bathing scene that loops either a two-frame bathing animation or a
 * four-frame dance. The shower head switches the mode through dance() and bathing(), and a tap on
 * the dancing panda restarts the shower head's dance sound.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class S6_Panda extends SYSprite {


	/**
	 * Set by the shower head when it starts the dance. The tap handler skips the sound while it is
	 * null.
	 */
	S6_Pengtou pengtou;
	boolean dance = false;

	public S6_Panda(Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect, x, y);

		setScale(0.85f,0.85f);

		// Drops vertically to y = 240 over 2 seconds with an elastic ease, keeping the starting x.
		MoveTo moveTo = (MoveTo)MoveTo.make(2f, getPositionX(), getPositionY(),
				getPositionX(), 240f).autoRelease();
		this.runAction(((EaseElasticInOut) EaseElasticInOut.make(moveTo)
				.autoRelease()));
		setTouchEnabled(true);
		playAnimate(0.3f, new WYRect[] {WYRect.make(449,94,222,264),WYRect.make(672,94,222,264)}, true);
	}


	public void dance(){
		dance = true;
		// Stops the entry drop and the current frame loop so that only the new loop drives the
		// texture.
		stopAllActions();
		playAnimate(0.4f, new WYRect[] {WYRect.make(0,359,222,266),WYRect.make(223,359,222,266),
				WYRect.make(669,359,222,266),WYRect.make(446,359,222,266)}, true);
	}

	public void bathing(){
		dance = false;
		stopAllActions();
		playAnimate(0.3f, new WYRect[] {WYRect.make(449,94,222,264),WYRect.make(672,94,222,264)}, true);

	}

	float disX = 0f;
	float disY = 0f;
	float startX = 0f;
	float startY= 0f;
	boolean clicked = false;

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		WYPoint pos = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		startX = pos.x;
		startY = pos.y;

		if (hitTest(pos.x,pos.y)) {

			clicked = true;
			// The grab offset keeps the touched point under the finger: a touch at (300,250) on a
			// panda at (280,240) stores (20,10).
			disX = pos.x - getPositionX();
			disY = pos.y - getPositionY();

			// Pulse: scales by 1.05 in 0.05 s and then reverses, so at scale 0.85 the panda peaks
			// near 0.8925 and settles back at 0.85.
			ScaleBy scaleBig = (ScaleBy)ScaleBy.make(0.05f, 1.05f).autoRelease();
			Sequence s = (Sequence) Sequence.make(scaleBig, (ScaleBy)scaleBig.reverse().autoRelease()).autoRelease();

			this.runAction(s);
		}

		return true;
	}


	@Override
	public boolean wyTouchesMoved(MotionEvent event) {

		// 由view坐标系转换至OpenGL坐标系
		WYPoint pos = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		// A touch counts as a tap only while it stays within 10 points per axis of where it began,
		// so going from (100,100) to (105,112) makes it a drag.
		if(Math.abs(pos.x - startX) > 10 || Math.abs(pos.y - startY) > 10){

			clicked = false;
		}

		this.setPosition(pos.x - disX, pos.y - disY);
		return true;
	}




	@Override
	public boolean wyTouchesEnded(MotionEvent event) {

		if (clicked) {
			if(dance && pengtou != null){
				// Stopping first unschedules the old repeat before playDanceSound makes a new one,
				// so only the newest repeat stays scheduled.
				pengtou.stopDanceSound();
				pengtou.playDanceSound();

			}
		}


		return true;
	}

}
