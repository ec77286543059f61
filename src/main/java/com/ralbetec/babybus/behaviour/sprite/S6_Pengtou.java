/*
 * Draggable shower head whose tap toggles the scene between bathing and dancing. Each tap flips
 * the visibility of the water spray child, swaps the repeating wash sound for the repeating dance
 * sound or back, and tells the Layer6Bo panda which animation to play. The bathing flag records
 * the active mode. It starts as bathing because the constructor already runs the spray and the
 * wash sound.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer6Bo;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class S6_Pengtou extends SYSprite {

	boolean bathing = true;

	public S6_Pengtou(Layer6Bo bo, Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect, x, y);
		this.bo = bo;
		MoveTo moveTo = (MoveTo)MoveTo.make(2f, getPositionX(), getPositionY(),
				240f, getPositionY()).autoRelease();
		this.runAction(((EaseElasticInOut) EaseElasticInOut.make(moveTo)
				.autoRelease()));
		setTouchEnabled(true);
		water = (Sprite) Sprite.make(Textures.s6,WYRect.make(158,626,222,343)).autoRelease();
		// The spray is placed right of and below the head's middle, in the head's own coordinates,
		// because it is added as a child.
		water.setPosition(this.getWidth()/2f+150,this.getHeight()/2f-40);
		this.addChild(water);

		Animation  animation = (Animation)new Animation(0, 0.0f).autoRelease();
		animation.addFrame(0.05f, WYRect.make(158,626,222,343)
				,WYRect.make(381,626,222,343));
		Animate animate = (Animate) Animate.make(
				animation).autoRelease();
		// Two frames 0.05 s apart, repeated forever, animate the falling water.
		Action action = (Action) RepeatForever.make(animate).autoRelease();
		water.runAction(action);
		playWashSound();

	}

	Layer6Bo bo;
	Sprite water;
	float disX = 0f;
	float disY = 0f;
	float startX = 0f;
	float startY = 0f;
	boolean clicked = false;

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint pos = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		startX = pos.x;
		startY = pos.y;
		if (hitTest(pos.x, pos.y)) {

			clicked = true;

			disX = pos.x - getPositionX();
			disY = pos.y - getPositionY();

			ScaleBy scaleBig = (ScaleBy)ScaleBy.make(0.05f, 1.05f).autoRelease();
			Sequence s = (Sequence) Sequence.make(scaleBig, (ScaleBy)scaleBig.reverse().autoRelease()).autoRelease();

			this.runAction(s);
		}
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint pos = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// Moving more than 10 points on either axis turns the touch into a drag, so releasing it
		// will not toggle the mode.
		if(Math.abs(pos.x - startX) > 10 || Math.abs(pos.y - startY) > 10){
			clicked = false;
		}
		this.setPosition(pos.x - disX, pos.y - disY);
		return true;
	}



	@Override
	public boolean wyTouchesEnded(MotionEvent event) {

		if (clicked) {

			water.setVisible(!water.isVisible());
			if(bathing){
				this.playDanceSound();
				this.stopWashSound();
				// Registered before dance() so the panda's own tap handler can restart this dance
				// sound. The panda uses it only while its dance flag is set.
				bo.panda.pengtou = this;
				bo.panda.dance();
			}else{
				this.playWashSound();
				this.stopDanceSound();
				bo.panda.bathing();
			}
			// Flipped last, so the branch above acts on the mode that was active when the tap
			// ended.
			bathing = !bathing;
		}


		return true;
	}





	TargetSelector washSelector;
	public void playWashSound(){
		AudioManager.playEffect(R.raw.s6_water);
		// The method is looked up by its name string, so the string must match playwash(float)
		// exactly. The schedule calls it at a 5.9-second interval to replay the effect.
		washSelector = new TargetSelector(this,"playwash(float)",new Object[] { 0f });
		schedule(washSelector, 5.9f);
	}

	public void stopWashSound(){
		AudioManager.stopEffect(R.raw.s6_water);
		// The null check covers a stop before any play has created a selector.
		if(washSelector != null){
			unschedule(washSelector);
		}
	}

	public void playwash(float t){
		AudioManager.playEffect(R.raw.s6_water);
	}

	TargetSelector danceSelector;
	public void playDanceSound(){
		AudioManager.playEffect(R.raw.s6_mouse);
		// Same pattern as the wash sound: playDance(float) is found by name and runs at a
		// 3.5-second interval.
		danceSelector = new TargetSelector(this,"playDance(float)",new Object[] { 0f });
		schedule(danceSelector, 3.5f);
	}

	public void stopDanceSound(){
		AudioManager.stopEffect(R.raw.s6_mouse);
		if(danceSelector != null){
			unschedule(danceSelector);
		}
	}

	public void playDance(float t){
		AudioManager.playEffect(R.raw.s6_mouse);
	}

}
