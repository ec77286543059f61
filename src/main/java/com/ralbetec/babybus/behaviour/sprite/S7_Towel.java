/*
 * Draggable towel prop that slides in to x = 520 over 2 seconds with an elastic ease. A touch that
 * lands on it plays the touch sound, records where it was grabbed and pulses it, and moves then
 * carry it with the finger.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.behaviour.R;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class S7_Towel extends SYSprite {


	public S7_Towel(Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect, x, y);

		MoveTo moveTo = (MoveTo)MoveTo.make(2f, getPositionX(), getPositionY(),
				520f, getPositionY()).autoRelease();
		this.runAction(((EaseElasticInOut) EaseElasticInOut.make(moveTo)
				.autoRelease()));
		setTouchEnabled(true);
	}


	float disX = 0f;
	float disY = 0f;

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		WYPoint pos = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		if (hitTest(pos.x,pos.y)) {
			AudioManager.playEffect(R.raw.s_touch_1);
			// The grab offset is subtracted on each move, so a towel grabbed 20 points above its
			// position stays 20 points below the finger.
			disX = pos.x - getPositionX();
			disY = pos.y - getPositionY();
			// Scales up by 1.05 for 0.05 s, and then the reversed action restores the earlier
			// scale.
			ScaleBy scaleBig = (ScaleBy)ScaleBy.make(0.05f, 1.05f).autoRelease();
			Sequence s = Sequence.make(scaleBig, (ScaleBy)scaleBig.reverse().autoRelease());

			this.runAction(s);
		}


		return true;
	}


	@Override
	public boolean wyTouchesMoved(MotionEvent event) {

		// 由view坐标系转换至OpenGL坐标系
		WYPoint pos = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		// There is no release handler, so the towel stays wherever the last move left it.
		this.setPosition(pos.x - disX, pos.y - disY);

		return true;
	}



}
