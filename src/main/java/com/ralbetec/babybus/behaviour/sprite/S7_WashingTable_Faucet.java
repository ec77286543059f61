/*
 * Faucet on the washing table that toggles running water on a tap and drags the whole table
 * otherwise. A tap (touch-down on the faucet with no move beyond 10 units) stops the panda's
 * actions and flips between turnOn and turnOff. The water sprite's visibility is the only on/off
 * state. turnOn swaps to a taller texture region, raises the faucet 17 units, shows the water,
 * starts a repeating water sound and repositions the panda if it is already wet. turnOff reverses
 * each of these steps and makes the panda laugh.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer7Bo;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.box2d.CDResult;
import com.wiyun.engine.box2d.CollisionDetector;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class S7_WashingTable_Faucet extends Sprite {
	Layer7Bo bo;
	float disX=0;
	float disY=0;
	float startX=0;
	float startY=0;
	/**
	 * Grab offset measured from bo.washingTable rather than the faucet, because a drag moves the
	 * table.
	 */
	float disX2=0;//洗手台到触摸点的距离
	float disY2=0;
	boolean clicked=false;
	/**
	 * Animated drip whose visibility doubles as the faucet's on/off flag.
	 */
	Sprite water;
	CollisionDetector m_collisionDetector;
	/**
	 * Holds the repeating sound selector so stopWashSound can cancel it; stays null until the
	 * first turnOn.
	 */
	TargetSelector ts;
	
	public S7_WashingTable_Faucet(Layer7Bo bo,float x, float y) {
		super(Textures.s7, WYRect.make(53, 0, 162, 102));
		this.bo=bo;
		this.setPosition(x, y);
		autoRelease();
		//add水滴
		water = (Sprite) Sprite.make(Textures.s7, WYRect.make(896, 293, 27, 70)).autoRelease();
		water.setPosition(this.getWidth()/2-80, this.getHeight()/2-23);
		water.setScaleY(0.94f);
		water.setVisible(false);
		this.addChild(water);
		
		//水滴动画资源
		Animation animation = (Animation) new Animation(0, 1).autoRelease();
		// Two frames 0.1 apart loop forever from construction, so the drip is already animating
		// while it is hidden.
		animation.addFrame(0.1f, WYRect.make(896, 293, 27, 70),WYRect.make(924, 293, 27, 70));
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		Action action = (Action) RepeatForever.make(animate).autoRelease();
		
		water.runAction(action);
		
		this.setTouchEnabled(true);
		m_collisionDetector = CollisionDetector.make();
	}
	
	public void turnOn(){
		playWashSound();
		//切换texture
		this.setTextureRect(WYRect.make(216, 0, 162, 138));
		// turnOff subtracts the same 17, so the two calls must alternate to keep the faucet in
		// place; wyTouchesEnded ensures this by branching on water visibility.
		this.setPosition(this.getPositionX(), this.getPositionY()+17);
		//显示水滴
		water.setVisible(true);
		//判断熊猫是否碰到水滴
		if(m_collisionDetector.isCollided(water, bo.panda, new CDResult())){
			bo.panda.rePosition();
		}
	}
	
	public void turnOff(){
		stopWashSound();
		this.setTextureRect(WYRect.make(53, 0, 162, 102));
		this.setPosition(this.getPositionX(), this.getPositionY()-17);
		water.setVisible(false);
		bo.panda.laugh();
	}
	
	public boolean wyTouchesBegan(MotionEvent e) {
		WYPoint glPoint = Director.getInstance().convertToGL(e.getX(), e.getY());
		startX=glPoint.x;startY=glPoint.y;
		if (this.hitTest(glPoint.x, glPoint.y)) {
			clicked=true;
			disX = glPoint.x - this.getPositionX();//点击点到中心点的距离
			disY = glPoint.y - this.getPositionY();
			disX2= glPoint.x - bo.washingTable.getPositionX();//点击点到中心点的距离
			disY2 = glPoint.y - bo.washingTable.getPositionY();
		}
		return true;
	}
	public boolean wyTouchesMoved(MotionEvent e) {//自由移动
		WYPoint glPoint = Director.getInstance().convertToGL(e.getX(), e.getY());
		//判断是否是移动
		if(Math.abs(glPoint.x-startX)>10||Math.abs(glPoint.y-startY)>10){
			clicked=false;
		}
		// The faucet is the table's child, so moving the table carries the faucet with it.
		bo.washingTable.setPosition(glPoint.x - disX2, glPoint.y - disY2);
		return true;
	}
	public boolean wyTouchesEnded(MotionEvent e) {
			if(clicked){
				// Halts whatever the panda is doing before the faucet toggles.
				bo.panda.stopAllActions();
				//turn on/off
				if (water.isVisible()) {//on-->off
				turnOff();
				}else{//off-->on
					turnOn();
				}
			}else{
				// After a drag, this is the same overlap test the table uses on release, but a dry
				// panda is also restored here.
				if(water.isVisible()&&m_collisionDetector.isCollided(water, bo.panda, new CDResult())){
					bo.panda.rePosition();
				}else{
					bo.panda.restore();	
				}
			}
		return true;
	}
	
	public void playWashSound(){
		AudioManager.playEffect(R.raw.s6_water);
		// The selector names playwash as a string, so renaming that method breaks the lookup.
		ts = new TargetSelector(this,"playwash(float)", new Object[] {0.0f });
		// Replays the effect every 5.9 seconds, at 0, 5.9, 11.8 and so on, until stopWashSound
		// unschedules it.
		this.schedule(ts, 5.9f);//每5.9秒重复播放水声
	}
	public void stopWashSound(){
		AudioManager.stopEffect(R.raw.s6_water);
		if(ts!=null){
			this.unschedule(ts);
		}
	}
	/**
	 * Scheduled callback; dt is not used.
	 */
	public void playwash(float dt){
		AudioManager.playEffect(R.raw.s6_water);
	}
}
