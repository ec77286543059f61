/*
 * Draws the soup bowl, which slides to x 523 at start, can be dragged and gives the panda one
 * feeding. A tap on an upright panda plays its eating animation and switches the bowl to its empty
 * frame. The status counter then drops from 1 to 0, so later taps do nothing.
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
 * 汤羹
 */
public class S2_Soup extends SYSprite 
{
	/**
	 * 1 while the soup is full and 0 once eaten. The ended handler feeds only when this equals 1.
	 */
	int status=1;
	float disX=0,disY=0;
	float startX=0,startY=0;
	boolean clicked=false;
	S2_Panda panda;
	public S2_Soup(S2_Panda panda,Texture2D texture2d,WYRect rect, float x, float y) 
	{
		super(texture2d, rect, x, y);
		setScale(0.85f,0.85f);
		this.panda=panda;
		MoveTo moveTo=(MoveTo) MoveTo.make(2f, getPositionX(), getPositionY(), 523, getPositionY()).autoRelease();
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
			// A 5% scale pulse of 0.05 s out and back, as feedback on the touch.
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
		setPosition(glPoint.x - disX, glPoint.y - disY);
		return true;
	}
	
	/*
	 * 用户松开屏幕
	 */
	public boolean wyTouchesEnded(MotionEvent event)
	{
		//点击效果
		if(clicked && status==1 && !panda.falldown)
		{
			// Does nothing while the panda is fallen, so the soup stays full.
			panda.eat();   
			status--;
			setTextureRect(WYRect.make(755, 69, 154, 91));  
		}
		return true;
	}
}
