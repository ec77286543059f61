/*
 * Draggable panda for the hand-washing scene. Releasing a drag where the panda overlaps the
 * visible faucet water snaps it to a fixed spot at the washing table, and rePosition starts a
 * washing frame loop and a looping splash child there. A move whose test point leaves the water,
 * or any move while the water is hidden, calls restore, which sets a still frame with no children
 * or actions. laugh shows a laughing frame for one second and then calls restore.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer7Bo;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.box2d.CDResult;
import com.wiyun.engine.box2d.CollisionDetector;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class S7_Panda extends SYSprite {


	public S7_Panda(Layer7Bo bo, Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect, x, y);
		this.bo = bo;

		this.setScale(0.9f, 0.9f);

		MoveTo moveTo = (MoveTo)MoveTo.make(2f, getPositionX(), getPositionY(),
				310f, getPositionY()).autoRelease();
		this.runAction(((EaseElasticInOut) EaseElasticInOut.make(moveTo)
				.autoRelease()));
		setTouchEnabled(true);

		m_collisionDetector = CollisionDetector.make();
	}

	Layer7Bo bo;
	public void laugh(){
		AudioManager.playEffect(R.raw.s8_xi);
		// Clears any splash child left by rePosition before the laughing frame is shown.
		this.removeAllChildren(true);
		this.setTextureRect(WYRect.make(432,293,242,296));

		DelayTime delay = (DelayTime) DelayTime.make(1).autoRelease();
		// restore is found by name after the 1-second delay, so renaming that method breaks this
		// call.
		CallFunc call = (CallFunc)CallFunc.make(this, "restore").autoRelease();
		Sequence s = Sequence.make(delay, call);
		this.runAction(s);
	}


	public void restore(){
		this.removeAllChildren(true);
		// Stopping all actions also ends the washing loop and any pending laugh sequence, so
		// nothing later overwrites the still frame.
		this.stopAllActions();
		this.setTextureRect(WYRect.make(595,0,216,292));
	}




	float disX = 0f;
	float disY = 0f;
	float startX = 0f;
	float startY= 0f;

	boolean clicked = false;

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		WYPoint pos = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		startX = pos.x;
		startY = pos.y;

		if (hitTest(pos.x,pos.y)) {

			AudioManager.playEffect(R.raw.s_touch_1);
			clicked = true;

			disX = pos.x - getPositionX();
			disY = pos.y - getPositionY();

		}

		return true;
	}


	@Override
	public boolean wyTouchesMoved(MotionEvent event) {

		// 由view坐标系转换至OpenGL坐标系
		WYPoint pos = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// Past 10 points on either axis the touch becomes a drag, and only a drag can snap the
		// panda on release.
		if(Math.abs(pos.x - startX) > 10 || Math.abs(pos.y - startY) > 10){

			clicked = false;
		}
		this.setPosition(pos.x - disX, pos.y - disY);

		// Tests a point 20 right of and 20 below the panda's position against the water. While
		// that point stays inside a visible stream the panda keeps its current state. Otherwise
		// every move calls restore.
		if (bo.washingTable.faucet.water.isVisible() && bo.washingTable.faucet.water.hitTest(this.getPositionX()+20, this.getPositionY()-20)) {
		}else{
			restore();
		}

		return true;
	}

	CollisionDetector m_collisionDetector;
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Only drags snap. A tap that stays within 10 points leaves the panda where it is, even
		// over the water.
		if (!clicked) {

			if (bo.washingTable.faucet.water.isVisible() && m_collisionDetector.isCollided(this, bo.washingTable.faucet.water,new CDResult())) {

				rePosition();

			}
		}


		return true;
	}


	public void rePosition(){
		// Clearing children first stops repeated drops from stacking splash sprites.
		this.removeAllChildren(true);
		this.stopAllActions();
		playAnimate(0.2f, new WYRect[] {WYRect.make(595,0,216,292),WYRect.make(0,293,216,292),WYRect.make(217,293,214,292)}, true);
		// Example: a washing table at (400,200) puts the panda at (280,297).
		this.setPosition(bo.washingTable.getPositionX()-120,bo.washingTable.getPositionY()+97);

		Sprite water = (Sprite) Sprite.make(Textures.s7,WYRect.make(952,293,67,56)).autoRelease();
		this.addChild(water);
		// The splash is a child, so this offset is measured in the panda's own coordinates and
		// moves with it.
		water.setPosition(this.getWidth()/2f+110,this.getHeight()/2f-59);

		Animation  animation = (Animation)new Animation(0, 0.0f).autoRelease();
		animation.addFrame(0.2f, WYRect.make(952,293,67,56)
				,WYRect.make(0,590,77,44)
				,WYRect.make(78,590,83,38));

		Animate animate = (Animate) Animate.make(
				animation).autoRelease();
		Action action = (Action) RepeatForever.make(animate).autoRelease();
		water.runAction(action);
	}





}
