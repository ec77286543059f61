/*
 * A bathtub that slides horizontally into place and spawns two kinds of bubble children on four
 * repeating timers: one kind falls and the other rises. Each bubble picks a random horizontal spot
 * at 80 percent of the tub's height. Dragging the tub also drags the wash cloth held by the shared
 * Layer6Bo, using two offsets recorded at the press so both keep their relative positions.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer6Bo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.Utilities;

import java.util.Random;

public class S6_Bathtub extends SYSprite {
	Layer6Bo bo;
	
	float disX = 0, disY = 0;
	/**
	 * Offset from the touch to the wash cloth, kept separate from the tub's own offset.
	 */
	float disX2 = 0, disY2 = 0;
	
	public S6_Bathtub(Layer6Bo bo,Texture2D texture2d, WYRect src, float x, float y) {
		super(texture2d, src, x, y);
		
		this.bo = bo;
		
		MoveTo moveto = (MoveTo) MoveTo.make(2, getPositionX(), getPositionY(),
				360, getPositionY()).autoRelease();
		runAction((EaseElasticInOut) EaseElasticInOut.make(moveto).autoRelease());
		setTouchEnabled(true);
		
		// Two timers per bubble kind with different intervals make the spawn rhythm less regular;
		// both selectors call the same method.
		schedule(new TargetSelector(this, "paopao1(float)", new Object[] { 0f }), 1.8f);		
		schedule(new TargetSelector(this, "paopao1(float)", new Object[] { 0f }), 3);	
		schedule(new TargetSelector(this, "paopao2(float)", new Object[] { 0f }), 1.4f);		
		schedule(new TargetSelector(this, "paopao2(float)", new Object[] { 0f }), 3.2f);	
	}
	
	public void paopao1(float dt){
		Random rand = new Random();
		WYRect rect;
		// Each falling bubble picks one of two source rects at random.
		if(rand.nextBoolean()){
			rect = WYRect.make(348, 0, 63, 56);
		}else{
			rect = WYRect.make(258, 0, 45, 42);
		}
		
		// The table offset is added to the tub's center; the bubble becomes a child, so its
		// position is in the tub's own coordinates.
		float x = this.getWidth()/2 + new float[] { 20,60,100,140,180,-20,-60,-100,-140,-180,-240 }[Utilities.rand(10)] ;
		float y = this.getHeight() * 8 / 10;
		S6_Bathtub_Paopao1 paopao1 = new S6_Bathtub_Paopao1(rect,x,y);
		addChild(paopao1);
		// falldown runs after addChild because its sequence ends by removing the bubble from its
		// parent.
		paopao1.falldown();
	}
	
	public void paopao2(float dt){
		float x = this.getWidth()/2 + new float[] { 20,60,100,140,180,-20,-60,-100,-140,-180,-240 }[Utilities.rand(10)] ;
		float y = this.getHeight() * 8 / 10;
		S6_Bathtub_Paopao2 paopao2 = new S6_Bathtub_Paopao2(x,y);
		addChild(paopao2);
		paopao2.raiseup();
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		if (hitTest(pt.x, pt.y)) {
			AudioManager.playEffect(R.raw.s_touch_1);
			
			disX = pt.x - getPositionX();
			disY = pt.y - getPositionY();
			
			disX2 = pt.x - bo.washCloth.getPositionX();
			disY2 = pt.y - bo.washCloth.getPositionY();
		}
		
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());

		setPosition(pt.x - disX, pt.y - disY);
		// The cloth moves by the same finger delta as the tub.
		bo.washCloth.setPosition(pt.x - disX2, pt.y - disY2);

		return true;
	}
}
