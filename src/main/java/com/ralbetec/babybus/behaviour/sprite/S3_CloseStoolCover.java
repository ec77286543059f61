/*
 * Draws the toilet cover, which slides to x 425 at start and can be dragged on its own. It pulses
 * and plays a sound on touch. S3_CloseStool also moves it when the toilet is dragged.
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

public class S3_CloseStoolCover extends SYSprite 
{
	/**
	 * Drag offset, recorded only when the touch-down hits the cover.
	 */
	float disX=0,disY=0;
	public S3_CloseStoolCover(Texture2D texture2d,WYRect rect, float x, float y) 
	{
		super(texture2d, rect, x, y);
		MoveTo moveTo=(MoveTo) MoveTo.make(2f, getPositionX(), getPositionY(), 425, getPositionY()).autoRelease();
		runAction((EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease());
		setTouchEnabled(true);
	}
	
	
	/*
	 * 用户按下屏幕
	 */
	public boolean wyTouchesBegan(MotionEvent event)
	{
		WYPoint glPoint=Director.getInstance().convertToGL(event.getX(), event.getY());
		// A miss leaves the offset from the last hit in place, and the move handler still uses it.
		if (hitTest(glPoint.x, glPoint.y))
		{
			AudioManager.playEffect(R.raw.s_touch_1);
			disX = glPoint.x - getPositionX();
			disY = glPoint.y - getPositionY();
			ScaleBy scaleBy=(ScaleBy) ScaleBy.make(0.05f,1.05f).autoRelease();
			Sequence seq=Sequence.make(scaleBy,(ScaleBy)scaleBy.reverse().autoRelease());
			runAction(seq);
		}
		return true;
	}
	
	/*
	 * 用户移动触点
	 */
	public boolean wyTouchesMoved(MotionEvent event)
	{
		WYPoint glPoint=Director.getInstance().convertToGL(event.getX(), event.getY());
		// Follows the finger at the stored offset. A drag on the cover alone does not move the
		// toilet.
		setPosition(glPoint.x - disX, glPoint.y - disY);
		return true;
	}

}
