/*
 * Flower sprite that starts rocking back and forth on its base as soon as it is built. The
 * constructor sets the pivot and calls swing, which loops a rotation and its reverse forever.
 */
package com.ralbetec.babybus.behaviour.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

//花
public class Flowers extends SYSprite {
	
	

	public Flowers(Texture2D texture, WYRect viewport, float x, float y) {
		super(texture, viewport, x, y);
		// The anchor at the bottom centre makes the rotation pivot at the stem base rather than
		// the middle.
		setAnchor(0.5f, 0f);
		swing();
	}
	
	/**
	 * Starting at -15 degrees, a +30 turn over 3 seconds reaches +15, and the reverse returns to
	 * -15, so the flower swings between -15 and +15.
	 */
	public void swing(){
		this.setRotation(-15);		
		RotateBy rotateBy = (RotateBy) RotateBy.make(3,30).autoRelease();
		Sequence sequence = (Sequence) Sequence.make(rotateBy,(RotateBy)rotateBy.reverse().autoRelease()).autoRelease();
		RepeatForever repeatForever=(RepeatForever) RepeatForever.make(sequence).autoRelease();
		runAction(repeatForever);
		
	}
	
	
}
