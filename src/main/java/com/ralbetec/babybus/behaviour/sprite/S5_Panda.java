/*
 * A draggable panda that drinks from a cup. It drops into place when created, and pressing it
 * starts a repeating drink animation plus a 0.12-second timer that shrinks the cup's liquid image.
 * A separate 1-second timer floats bubbles up through the liquid. The shared fields posY and
 * height track the visible slice of the cup texture, so the drinking timer, the bubble timer and
 * the touch handlers all read the same liquid level. Releasing the touch stops the sounds, the
 * drinking timer and the animation, while the bubble timer keeps running until the cup is empty.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.S5RemoveSelfCallBack;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.Utilities;

public class S5_Panda extends SYSprite {
	public Sprite bubble;
	/**
	 * Top and height of the liquid's slice in the texture; they start equal to the cup rect's y
	 * and height below, so the first frame shows the full cup.
	 */
	public float posY = 482;
	public float height = 96;
	Sprite cup;
	Sprite tube;
	TargetSelector cupTimer;
	TargetSelector bubbleTimer;
	float disX = 0, disY = 0;
	public S5_Panda(Texture2D texture2d, WYRect rect, float x, float y) {
		super(texture2d, rect, x, y);
		MoveTo moveto = (MoveTo) MoveTo.make(2, getPositionX(), getPositionY(),
				getPositionX(), 150).autoRelease();
		// Elastic-eased drop from the given position to y=150 over 2 seconds, keeping x.
		runAction((EaseElasticInOut) EaseElasticInOut.make(moveto).autoRelease());
		setTouchEnabled(true);

		cup = (Sprite) Sprite.make(Textures.s5, WYRect.make(627, 482, 190, 96))
				.autoRelease();
		cup.setAnchor(0.5f, 0);
		cup.setPosition(this.getWidth() / 2 + 2, 0);
		addChild(cup);

		tube = (Sprite) Sprite.make(Textures.s5, WYRect.make(393, 713, 15, 168))
				.autoRelease();
		tube.setAnchor(0.5f, 0);
		tube.setScaleY(0.98f);
		tube.setPosition(126, 2);
		addChild(tube);

		bubbleTimer = new TargetSelector(this, "raiseBubble(float)",
				new Object[] { 0f });
		// raiseBubble runs once per second from construction on, whether or not the panda is
		// touched.
		schedule(bubbleTimer, 1);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		if (hitTest(pt.x, pt.y)) {
			disX = pt.x - getPositionX();
			disY = pt.y - getPositionY();
			// A new timer is created on every hit press; touch end unschedules it through this
			// field.
			cupTimer = new TargetSelector(this, "cupdown(float)",
					new Object[] { 0f });
			schedule(cupTimer, 0.12f);

			// 喝
			Animate animate = getAnimate(
					0.2f,
					new WYRect[] {
							WYRect.make(121, 481, 252, 231),
							WYRect.make(374, 481, 252, 231), });
			RepeatForever repeat = (RepeatForever) RepeatForever.make(animate).autoRelease();
			runAction(repeat);

			// 喝的声音
			if (height > 0) {
				// Only while liquid remains does the straw switch to its drinking image and the
				// sound play; an empty cup still animates.
				tube.setTextureRect(WYRect.make(409, 713, 15, 168));
				AudioManager.playEffect(R.raw.s5_drink);
			}
		}
		return true;
	}

	// 让杯子动起来
	public void cupdown(float dt) {
		// Once the cup is empty, the drink-up sound plays once, bubbles stop and the straw goes
		// back to its idle image.
		if (height <= 0) {
			AudioManager.playEffect(R.raw.s5_drinkup);
			tube.setTextureRect(WYRect.make(393, 713, 15, 168));
			unschedule(bubbleTimer);
			unschedule(cupTimer);
		} else {
			// Each tick moves the slice top down 2 and trims 2 off its height, e.g. 482/96 becomes
			// 484/94; 48 ticks, about 5.8 seconds of holding, empty the cup.
			posY = posY + 2;
			height = height - 2;
			cup.setTextureRect(WYRect.make(627, posY, 190, height));
		}
	}
	// 冒泡
	public void raiseBubble(float dt){
		bubble = (Sprite) Sprite.make(Textures.s5, WYRect.make(818, 481, 24, 24))
				.autoRelease();
		
		// 泡泡的大小
		float[] scales = { 0.2F, 0.3F, 0.4F, 0.6F };
		bubble.setScale(scales[Utilities.rand(2)]);
		bubble.setAnchor(0.5F, 0);
		// 泡泡的位置
		bubble.setPosition(this.getWidth() / 2 + new float[] { 2, 4, 6, 8, 10, -2, -4, -6, -8, -10 }[Utilities.rand(5)], Utilities.rand(10) + 3);
		// Below 20 the bubble is created but never added, so nothing shows near an empty cup.
		if (height < 20)
			return;
		
		addChild(bubble);
		
		float dis = Utilities.rand(5) * 8 + 40;
		// height is at least 20 here, so the clamped distance is never negative; e.g. height 50
		// and dis 56 give 30.
		if(dis>height) dis = height - 20;// 不能比液面高
		MoveBy moveBy = (MoveBy) MoveBy.make(3,0,dis).autoRelease();
		bubble.runAction(moveBy);
		
		// The callback gets the bubble and this panda and fires when the 3-second rise ends.
		moveBy.setCallback(new S5RemoveSelfCallBack(bubble,this));
	}
	

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint pt = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		// Keeps the finger's offset from the press so the panda doesn't jump to the touch point.
		setPosition(pt.x - disX, pt.y - disY);
		
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		AudioManager.stopEffect(R.raw.s5_drinkup);
		AudioManager.stopEffect(R.raw.s5_drink);
		// cupTimer stays null until the first hit press, so an earlier release only stops the
		// sounds.
		if (cupTimer != null){
			unschedule(cupTimer);
			// Ends the repeating drink animation; the cup is untouched, so the liquid level stays
			// where it was.
			this.stopAllActions();
			
			tube.setTextureRect(WYRect.make(393, 713, 15, 168));
		}
		
		return true;
	}
}
