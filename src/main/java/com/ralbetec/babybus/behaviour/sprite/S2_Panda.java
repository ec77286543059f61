/*
 * Draws the baby panda on the feeding scene, which slides up into place, plays an eating loop when
 * tapped and can be knocked into a fallen state. S2_Rice and S2_Soup call eat() and read the
 * falldown field before feeding. The panda's own touch handlers tell a tap from a drag. A tap
 * either eats or replays the fall. Dropping a fallen panda onto the chair held by Layer2Bo seats
 * it again through rePosition.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer2Bo;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.FadeIn;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 * 宝宝
 */
public class S2_Panda extends SYSprite 
{
	/**
	 * Read by S2_Rice and S2_Soup, which refuse to feed while this is true. Only falldown() sets
	 * it and only rePosition clears it.
	 */
	boolean falldown=false;
	/**
	 * Offset from the sprite's position to the touch point at touch-down. The drag keeps this
	 * offset so the sprite does not jump to the finger.
	 */
	float disX=0,disY=0;
	/**
	 * Touch-down point in GL coordinates, used to measure how far the finger has moved.
	 */
	float startX=0,startY=0;
	/**
	 * True while the current touch still counts as a tap. It is set only when the touch-down hits
	 * the sprite, and cleared once the finger moves more than 10 units on either axis.
	 */
	boolean clicked=false;
	/**
	 * Supplies the chair that a fallen panda is dropped back onto.
	 */
	Layer2Bo bo;
	
	public S2_Panda(Layer2Bo bo,Texture2D texture2d,WYRect rect, float x, float y) 
	{
		super(texture2d, rect, x, y);
		this.bo=bo;
		//开场动画
		MoveTo moveTo=(MoveTo) MoveTo.make(2f, getPositionX(), getPositionY(), getPositionX(), 280).autoRelease();
		// Slides from the start position to y 280 over 2 seconds with an elastic ease, keeping x
		// unchanged.
		runAction((EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease());
		setTouchEnabled(true);
	}
	
	//吃饭动作
	public void eat()
	{
		// Stopping the sound first restarts it, so quick repeated taps do not stack copies of it.
		AudioManager.stopEffect(R.raw.s2_eat);
		AudioManager.playEffect(R.raw.s2_eat);
		// Stops any running animation, such as a previous eat or the opening slide, so the new one
		// starts from its first frame.
		stopAllActions();
		Animation animation=(Animation) new Animation(0,0).autoRelease();
		// Nine frames at 0.25 s each, about 2.25 s in all: the two chewing frames alternate three
		// times, then one frame is held for three beats.
		animation.addFrame(0.25f, 
						   WYRect.make(748, 312, 188, 212),
						   WYRect.make(559, 312, 188, 212),
						   WYRect.make(748, 312, 188, 212),
						   WYRect.make(559, 312, 188, 212),
						   WYRect.make(748, 312, 188, 212),
						   WYRect.make(559, 312, 188, 212),
						   WYRect.make(0, 525, 190, 214),
						   WYRect.make(0, 525, 190, 214),
						   WYRect.make(0, 525, 190, 214)
		);
		Animate animate=(Animate) Animate.make(animation).autoRelease();
		runAction(animate);
	}
	
	//摔下去特效 reposition 是否需要调整妞子的位置
	public void falldown(boolean reposition)
	{
		AudioManager.playEffect(R.raw.s2_droptoground);
		falldown=true;
		stopAllActions();
		if(reposition)
		{
			// Moves the panda 80 units down so the shorter fallen frame, 150 high against 212,
			// sits lower.
			setPosition(getPositionX(),getPositionY()-80);
		}
		setTextureRect(WYRect.make(278, 161, 180, 150));
		playAnimate(0.25f, new WYRect[]{
			WYRect.make(459, 161, 180, 150),
			WYRect.make(278, 161, 180, 150),
			WYRect.make(459, 161, 180, 150),
			WYRect.make(278, 161, 180, 150),
			WYRect.make(459, 161, 180, 150),
			WYRect.make(278, 161, 180, 150),
			WYRect.make(459, 161, 180, 150),
			WYRect.make(278, 161, 180, 150),
			WYRect.make(459, 161, 180, 150),
			WYRect.make(278, 161, 180, 150)
		});
		
		//生气
		Sprite han=(Sprite) Sprite.make(Textures.s2,WYRect.make(0, 0, 15,27)).autoRelease();
		// The angry mark is a child sprite placed at four fifths of the panda's height. It starts
		// invisible and fades in.
		han.setPosition(getWidth()/2, getHeight()*4/5);
		han.setAlpha(0);
		addChild(han);
		Sequence seq= (Sequence) Sequence.make(
				(FadeIn)FadeIn.make(1).autoRelease(),
				(FadeOut)FadeOut.make(1).autoRelease()).autoRelease();
		MoveBy moveBy=(MoveBy) MoveBy.make(2, 0, -50).autoRelease();
		// Over 2 seconds the mark drifts 50 units down while it fades in for 1 s and out for 1 s.
		// Then removeHan runs.
		Spawn spawn=(Spawn) Spawn.make(moveBy, seq).autoRelease();
		CallFunc cf=(CallFunc) CallFunc.make(this, "removeHan").autoRelease();
		han.runAction((Sequence)Sequence.make(spawn, cf).autoRelease());
	}
	
	 //恢复   
	public void removeHan(){
		// Removes every child, which here means the angry mark. rePosition and a repeated tap
		// clear the children the same way.
		removeAllChildren(true);
	}  
	
	//恢复
	public void rePosition(float x, float y)
	{
		stopAllActions();
		// Clears any angry mark still fading, so it does not stay on a seated panda.
		removeAllChildren(true);
		setTextureRect(WYRect.make(748, 312, 188, 212));
		falldown=false;
		setPosition(x, y);
	}
	
	/*
	 * 用户按下屏幕
	 */
	public boolean wyTouchesBegan(MotionEvent event)
	{
		// Touch coordinates are converted to GL space so they can be compared with the sprite's
		// position and hit area.
		WYPoint glPoint=Director.getInstance().convertToGL(event.getX(), event.getY());
		startX=glPoint.x;
		startY=glPoint.y;
		if (hitTest(glPoint.x, glPoint.y))
		{
			clicked=true;
			disX = glPoint.x - getPositionX();
			disY = glPoint.y - getPositionY();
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
		// Example: touch-down at (100,200) on a sprite at (90,180) gives an offset of (10,20).
		// Moving to (130,260) places the sprite at (120,240).
		setPosition(glPoint.x - disX, glPoint.y - disY);
		return true;
	}
	
	/*
	 * 用户松开屏幕
	 */
	public boolean wyTouchesEnded(MotionEvent event)
	{
		//点击效果
		if(clicked)
		{
			if(falldown)
			{
				removeAllChildren(true);
				// A tap on a fallen panda clears the old mark and replays the fall in place.
				// Passing false keeps the panda from dropping another 80 units.
				falldown(false);
			}
			else
			{
				eat();
			}
		}
		else //拖动
		{
			// Two probe points, 40 units left and right of the panda and 100 below its position,
			// are converted into the chair's node space.
			WYPoint local=bo.chair.convertToNodeSpace(getPositionX()-40, getPositionY()-100);
			WYPoint local2=bo.chair.convertToNodeSpace(getPositionX()+40, getPositionY()-100);
			if(falldown && (bo.chair.getBoundingBox().containsPoint(local) || bo.chair.getBoundingBox().containsPoint(local2)))
			{
				// Seats the panda 5 units left of the chair and 150 above it. This also clears the
				// fallen state.
				rePosition(bo.chair.getPositionX()-5,bo.chair.getPositionY()+150);
			}
		}
		return true;
	}
	
}
