/*
 * Draws the tablecloth, which slides to x 415 over 2 seconds at start and can then be dragged
 * around. It pulses on touch but has no tap action.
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

/**
 * 桌布
 */
public class S2_Table extends SYSprite 
{
	/**
	 * Offset from the sprite's position to the touch point, recorded only when the touch-down hits
	 * the cloth.
	 */
	float disX=0,disY=0;
	public S2_Table(Texture2D texture2d,WYRect rect, float x, float y) 
	{
		super(texture2d, rect, x, y);
		// Drawn at 85% size.
		setScale(0.85f,0.85f);
		MoveTo moveTo=(MoveTo) MoveTo.make(2f, getPositionX(), getPositionY(), 415, getPositionY()).autoRelease();
		runAction((EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease());
		setTouchEnabled(true);
	}
	
	
	/*
	 * 用户按下屏幕
	 */
	public boolean wyTouchesBegan(MotionEvent event)
	{
		WYPoint glPoint=Director.getInstance().convertToGL(event.getX(), event.getY());
		if (hitTest(glPoint.x, glPoint.y))
		{
			// Plays the touch sound and the 5% pulse as feedback, then records the drag offset.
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
		// Keeps the recorded offset, so a grab at (10,20) from the centre stays 10 and 20 units
		// off while dragged.
		setPosition(glPoint.x - disX, glPoint.y - disY);
		return true;
	}
	
}
