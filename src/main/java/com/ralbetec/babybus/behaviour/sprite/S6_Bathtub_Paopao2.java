/*
 * A rising bubble sprite on a fixed source rect: it floats up, switches to a burst image and
 * removes itself after half a second, while a tap pops it early with a sound and a two-frame
 * animation. As with the falling bubble, a press freezes it, a move beyond 10 units from the press
 * makes the gesture a drag, and only a gesture still counted as a tap pops it at release.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class S6_Bathtub_Paopao2 extends Sprite {
	
	float disX = 0, disY = 0;
	float startX = 0.0f, startY = 0.0f;
	boolean clicked = false;
	
	public S6_Bathtub_Paopao2(float x,float y) {
		super(Textures.s6,WYRect.make(304, 0, 43, 42));
		setScale(0.7F,0.7F);
		setPosition(x,y);
		autoRelease();
		
		setTouchEnabled(true);
	}

	
	public void raiseup(){
		// Rises 200 over 4 seconds before the image swap and removal.
		MoveBy up = (MoveBy) MoveBy.make(4,0,200).autoRelease();
		CallFunc changeImg = (CallFunc) CallFunc.make(this, "changeImg").autoRelease(); // 改变形状
		CallFunc removeImg = (CallFunc) CallFunc.make(this, "removeImg").autoRelease(); // 消失本身
		
		Sequence seq = (Sequence) Sequence.make(up,changeImg, (DelayTime) DelayTime.make(0.5F).autoRelease(),removeImg).autoRelease();
		runAction(seq);
	}
	public void changeImg(){
		// Same rect as the first pop frame, so the natural end shows the burst image.
		setTextureRect(WYRect.make(490, 0, 77, 70));
	}
	public void removeImg(){
		// Removes itself from the parent tub; valid only once the bubble has been added.
		getParent().removeChild(this, true);
	}
	
	public void pop(){
		AudioManager.playEffect(R.raw.s_explode);
		
		Animation animation = (Animation) new Animation(0, 0).autoRelease(); 
		animation.addFrame(0.2f, WYRect.make(490, 0, 77, 70),WYRect.make(412, 0, 77, 70));
		Animate af = (Animate) Animate.make(animation).autoRelease();
        CallFunc cf = (CallFunc) CallFunc.make(this, "removeImg").autoRelease(); // 消失本身
        runAction((Sequence) Sequence.make(af, cf).autoRelease());
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		startX = pt.x;	startY = pt.y;
		
		if (hitTest(pt.x, pt.y)) {
			// Cancels the rise sequence, so after a press this bubble disappears only through pop.
			stopAllActions();
			clicked = true;
			disX = pt.x - getPositionX();
			disY = pt.y - getPositionY();
		}
		
		return true;
	}
	

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		
		// Tap-versus-drag threshold: more than 10 units on either axis clears clicked.
		if(Math.abs(pt.x - startX) > 10 || Math.abs(pt.y - startY) > 10){
			clicked = false;
		}

		setPosition(pt.x - disX, pt.y - disY);
		
		return true;
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// After a drag, the bubble stays where it was dropped, with no removal pending.
		if(clicked) pop();
		
		return true;
	}
}
