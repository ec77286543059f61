/*
 * Draggable cake for the second scene that feeds the panda in up to four bites. A touch on the
 * cake records the grab offset and pulses it, moves drag it, and a release counts as a bite only
 * if the finger stayed within 10 units of the start. Each bite calls panda.eat, swaps in a smaller
 * frame and lowers status, unless the panda has fallen.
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

public class S2_Cake extends SYSprite{
	
	/**
	 * The remaining bites: 4 is whole, each bite subtracts one, and at 0 further taps do nothing.
	 */
	int status=4;
	float disX=0,disY=0,startX=0,startY=0;
	boolean clicked=false;
	S2_Panda panda;

	public S2_Cake(S2_Panda panda,Texture2D texture, WYRect viewport,float x, float y) {
		super(texture, viewport,x,y);
		setScale(0.85f, 0.85f);
		this.panda=panda;
		MoveTo moveTo = (MoveTo) MoveTo.make(2, getPositionX(), getPositionY(), 560, getPositionY()).autoRelease();
		runAction((EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease());
		setTouchEnabled(true);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint location = Director.getInstance().convertToGL(event.getX(),
				event.getY());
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
		// Moving more than 10 units on either axis turns the tap into a drag. Starting at
		// (100,100), a touch at (105,112) has dy=12, so clicked becomes false.
		if(Math.abs(location.x-startX)>10||Math.abs(location.y-startY)>10){
			clicked=false;
		}
		setPosition(location.x-disX, location.y-disY);
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// The current status picks the next frame, for example 4 shows (302,69) and then status
		// becomes 3. At 1 the last frame is set and status drops to 0.
		if(clicked&&status>0&&!panda.falldown){
			panda.eat();
			if(status==4){
				setTextureRect(WYRect.make(302,69, 150, 78));
			}else if(status==3){
				setTextureRect(WYRect.make(453,69, 150, 78));
			}else if(status==2){
				setTextureRect(WYRect.make(151,69, 150, 76));
			}else if(status==1){
				setTextureRect(WYRect.make(0,69, 150, 76));
			}
			status--;
		}
		return true;
	}
	
	

}
