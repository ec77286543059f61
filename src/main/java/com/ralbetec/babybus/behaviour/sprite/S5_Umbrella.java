/*
 * A draggable umbrella sprite that drops to y=240 with an elastic ease, pulses and plays a touch
 * sound when pressed, and follows the finger while dragged, keeping the offset recorded at the
 * press.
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

/**
 * @Description:喝水小游戏精灵类-小雨伞
 */
public class S5_Umbrella extends SYSprite {
	/**
	 * Touch offset saved on a hit press so the dragged umbrella doesn't snap its position to the
	 * finger.
	 */
	float disX = 0, disY = 0;
	public S5_Umbrella(Texture2D texture2d, float x, float y) {
		super(texture2d, x, y);
		MoveTo moveto = (MoveTo) MoveTo.make(2, getPositionX(), getPositionY(),
				getPositionX(), 240).autoRelease();
		runAction((EaseElasticInOut) EaseElasticInOut.make(moveto).autoRelease());
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		if (hitTest(pt.x, pt.y)) {
			AudioManager.playEffect(R.raw.s_touch_1);
			
			disX = pt.x - getPositionX();
			disY = pt.y - getPositionY();

			// Grows by 5 percent in 0.05 seconds, then the reversed action shrinks it back.
			ScaleBy scale = (ScaleBy) ScaleBy.make(0.05f, 1.05f).autoRelease();
			ScaleBy back = (ScaleBy) scale.reverse().autoRelease();
			Sequence seq = Sequence.make(scale, back);

			runAction(seq);
		}

		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		// Movement applies even when the press missed, using whichever offset was last stored.
		setPosition(pt.x - disX, pt.y - disY);
		
		return true;
	}
}
