/*
 * Draggable washing table that slides in to x=430 over 2 seconds with an elastic ease, carries an
 * S7_WashingTable_Faucet child, and decides on each drag whether bo.panda stays wet. A touch-down
 * on the table records the grab offset. Each move repositions the table by that offset and calls
 * bo.panda.restore() unless the visible water overlaps the panda. Releasing after a drag calls
 * bo.panda.rePosition() when they overlap.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer7Bo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.box2d.CDResult;
import com.wiyun.engine.box2d.CollisionDetector;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class S7_WashingTable extends SYSprite {
	Layer7Bo bo;
	S7_WashingTable_Faucet faucet;
	/**
	 * Grab offset from the table's position, kept so the table does not jump to the finger: table
	 * at (430,200) grabbed at (450,210) stores (20,10).
	 */
	float disX=0;
	float disY=0;
	float startX=0;
	float startY=0;
	/**
	 * Stays true only while the gesture is still a tap; set in wyTouchesBegan, cleared in
	 * wyTouchesMoved, read in wyTouchesEnded.
	 */
	boolean clicked=false;
	CollisionDetector m_collisionDetector;
	
	public S7_WashingTable(Layer7Bo bo,Texture2D texture, WYRect rect, float x, float y) {
		super(texture, rect, x, y);
		this.bo=bo;
		
		//动画
		MoveTo moveTo=(MoveTo) MoveTo.make(2, this.getPositionX(), this.getPositionY(), 430, this.getPositionY()).autoRelease();	
		this.runAction((EaseElasticInOut) EaseElasticInOut.make(moveTo).autoRelease());
		//触摸事件
		this.setTouchEnabled(true);
		//开启碰撞检测
		m_collisionDetector = CollisionDetector.make();
		
		// Placed in the table's local coordinates, 33 right of and 76 above its centre, so it
		// rides along whenever the table is dragged.
		faucet =new S7_WashingTable_Faucet(bo, this.getWidth()/2+33, this.getHeight()/2+76);
		
		this.addChild(faucet);
	}
	public boolean wyTouchesBegan(MotionEvent e) {
		WYPoint glPoint = Director.getInstance().convertToGL(e.getX(), e.getY());
		startX=glPoint.x;startY=glPoint.y;
		if (this.hitTest(glPoint.x, glPoint.y)) {
			AudioManager.playEffect(R.raw.s_touch_1);
			clicked=true;
			disX = glPoint.x - this.getPositionX();//点击点到中心点的距离
			disY = glPoint.y - this.getPositionY();
		}
		return true;
	}
	public boolean wyTouchesMoved(MotionEvent e) {
		WYPoint glPoint = Director.getInstance().convertToGL(e.getX(), e.getY());
		//判断是否是移动
		if(Math.abs(glPoint.x-startX)>10||Math.abs(glPoint.y-startY)>10){
			clicked=false;}
		//判断熊猫是否碰触水滴
		this.setPosition(glPoint.x - disX, glPoint.y - disY);
		// The empty branch leaves the panda alone while it is under running water; otherwise
		// restore() runs on every move event.
		if(faucet.water.isVisible()&&m_collisionDetector.isCollided(faucet.water, bo.panda, new CDResult())){
		}else{
			bo.panda.restore();	
		}
		return true;
	}
	public boolean wyTouchesEnded(MotionEvent e) {
		if(!clicked){
			// Only a drag re-checks the overlap on release; a tap does nothing here.
			if(faucet.water.isVisible()&&m_collisionDetector.isCollided(faucet.water, bo.panda, new CDResult())){
				//判断是否碰到熊猫。重新定位熊猫
				bo.panda.rePosition();
			}
			}
		return true;
	}
}
