/*
 * Draws the rice bowl, which slides to x 405 at start, can be dragged freely and feeds the panda
 * when tapped. Each tap that lands while the panda is upright plays the panda's eating animation
 * and swaps the bowl to an emptier frame. After three taps the status counter reaches zero and
 * further taps do nothing.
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
 * 米饭
 */
public class S2_Rice extends SYSprite 
{
	/**
	 * Servings left, from 3 down to 0. Each status value picks the texture shown after that tap.
	 */
	int status=3;
	float disX=0,disY=0;
	float startX=0,startY=0;
	boolean clicked=false;
	S2_Panda panda;
	public S2_Rice(S2_Panda panda,Texture2D texture2d,WYRect rect, float x, float y) 
	{
		super(texture2d, rect, x, y);
		// Drawn at 90% size.
		setScale(0.9f,0.9f);
		this.panda=panda;
		MoveTo moveTo=(MoveTo) MoveTo.make(2f, getPositionX(), getPositionY(), 405, getPositionY()).autoRelease();
		runAction((EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease());
		setTouchEnabled(true);
	}
	
	
	/*
	 * 用户按下屏幕
	 */
	public boolean wyTouchesBegan(MotionEvent event)
	{
		WYPoint glPoint=Director.getInstance().convertToGL(event.getX(), event.getY());
		startX=glPoint.x;
		startY=glPoint.y;
		if (hitTest(glPoint.x, glPoint.y))
		{
			AudioManager.playEffect(R.raw.s_touch_1);
			clicked=true;
			disX = glPoint.x - getPositionX();
			disY = glPoint.y - getPositionY();
			// A quick pulse: the bowl grows by 5% in 0.05 s, then the reversed action shrinks it
			// back.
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
		//防止是误操作,如果距离按下点超过 10 就取消
		if(Math.abs(glPoint.x -startX)>10 || Math.abs(glPoint.y -startY)>10)
		{
			clicked=false;
		}
		// Dragging happens whether or not the touch-down hit the bowl, using the offset last
		// stored.
		setPosition(glPoint.x - disX, glPoint.y - disY);
		return true;
	}
	
	/*
	 * 用户松开屏幕
	 */
	public boolean wyTouchesEnded(MotionEvent event)
	{
		//点击效果
		if(clicked && status>0 && !panda.falldown)
		{
			// Feeding is refused while the panda is fallen, and the tap is lost without using up a
			// serving.
			panda.eat();   
			if(status==3)
			{
				setTextureRect(WYRect.make(434, 0, 118, 65)); 
			}
			else if(status==2)
			{
				setTextureRect(WYRect.make(553, 0, 118, 65));  
			}
			else if(status==1)
			{
				setTextureRect(WYRect.make(204, 0, 110, 60));  
			}
			// Trace: status 3 shows the first rect and becomes 2, then 2 becomes 1, then 1 becomes
			// 0. At 0 the status>0 guard blocks feeding.
			status--;
		}
		return true;
	}
}
