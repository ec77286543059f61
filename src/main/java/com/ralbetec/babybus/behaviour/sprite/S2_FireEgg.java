/*
 * Fire-cooked egg for the second scene, with one bite. It follows the same drag-or-tap handling as
 * the cake. A tap that does not travel more than 10 units feeds a panda that has not fallen, and
 * swaps in the eaten frame once.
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

public class S2_FireEgg extends SYSprite{
	
	/**
	 * 1 means the egg can still be eaten. After one bite it is 0 and further taps do nothing.
	 */
	int status=1;
	float disX=0,disY=0,startX=0,startY=0;
	boolean clicked=false;
	S2_Panda panda;

	public S2_FireEgg(S2_Panda panda,Texture2D texture, WYRect viewport,float x, float y) {
		super(texture, viewport,x,y);
		this.panda=panda;
		// Over 2 seconds, with elastic easing, the egg moves to x=280 at the same height.
		MoveTo moveTo = (MoveTo) MoveTo.make(2, getPositionX(), getPositionY(), 280, getPositionY()).autoRelease();
		runAction((EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease());
		setTouchEnabled(true);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint location = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// The start point is kept for the 10-unit tap test in wyTouchesMoved. The offset keeps the
		// grab point under the finger.
		startX=location.x;
		startY=location.y;
		if (hitTest(location.x, location.y)) {
			AudioManager.playEffect(R.raw.s_touch_1);
			clicked=true;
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
		// A move over 10 units on either axis, such as dx=11, cancels the tap, so the release will
		// not feed the panda.
		if(Math.abs(location.x-startX)>10||Math.abs(location.y-startY)>10){
			clicked=false;
		}
		setPosition(location.x-disX, location.y-disY);
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// A bite needs three things together: a tap, an uneaten egg and a panda that has not
		// fallen.
		if(clicked&&status==1&&!panda.falldown){
			panda.eat();
			status--;
			setTextureRect(WYRect.make(16,0, 93, 32));
		}
		return true;
	}
}
