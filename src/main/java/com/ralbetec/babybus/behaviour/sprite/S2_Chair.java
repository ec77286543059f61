/*
 * Draggable chair for the second scene that decides on release whether the panda sits on it or
 * falls. It slides in from above on construction and follows the finger during a drag. On every
 * touch release, two points under the panda are tested against the chair's bounds.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer2Bo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class S2_Chair extends SYSprite{
	
	
	float disX=0,disY=0;
	Layer2Bo bo;

	public S2_Chair(Layer2Bo bo,Texture2D texture, WYRect viewport,float x, float y) {
		super(texture, viewport,x,y);
		this.bo=bo;
		// Over 2 seconds, with elastic easing, the chair moves down to y=140 at the same x.
		MoveTo moveTo = (MoveTo) MoveTo.make(2, getPositionX(), getPositionY(), getPositionX(), 140).autoRelease();
		runAction((EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease());
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint location = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		if (hitTest(location.x, location.y)) {
			AudioManager.playEffect(R.raw.s_touch_1);
			// The grab offset lets the drag keep the touched point under the finger.
			disX=location.x-getPositionX();
			disY=location.y-getPositionY();
			ScaleBy scaleby=(ScaleBy) ScaleBy.make(0.05f,1.05f).autoRelease();
			Sequence seq = Sequence.make(scaleby,(ScaleBy)scaleby.reverse().autoRelease());
			runAction(seq);
			
		}
		return true;
	}
	
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint location = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		setPosition(location.x-disX, location.y-disY);
		return true;
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// The test points lie 40 units left and right of the panda and 100 units below its
		// position, converted into the chair's node space.
		WYPoint local = convertToNodeSpace(bo.panda.getPositionX()-40, bo.panda.getPositionY()-100);
		WYPoint local2 = convertToNodeSpace(bo.panda.getPositionX()+40, bo.panda.getPositionY()-100);
		if(getBoundingBox().containsPoint(local)||getBoundingBox().containsPoint(local2)){
			// If either point hits the chair, the panda is placed 5 units left of and 150 above
			// the chair. Otherwise a panda that is not already down is made to fall.
			bo.panda.rePosition(getPositionX()-5, getPositionY()+150);
		}else if(!bo.panda.falldown){
			bo.panda.falldown(true);
		}
		
		return true;
	}
	
	
}
