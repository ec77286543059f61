/*
 * Sprite base that fits images to the screen. Every constructor calls autoRelease and scales by
 * SCALE_X and SCALE_Y. Dithering is turned on when isBg is true. The x and y arguments are 800x480
 * design units, multiplied by the same factors, so (400, 240) on a 1280x720 screen lands at (640,
 * 360). The playAnimate methods build and run frame animations, and getAnimate only builds one.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.behaviour.base.Const;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class SYSprite extends Sprite implements Const {

	public SYSprite(Texture2D tex) {
		this(tex, false);
	}
	
	public SYSprite(Texture2D tex, float x, float y) {
		this(tex, x, y, false);
	}
	
	public SYSprite(Texture2D tex, WYRect rect, float x, float y) {
		this(tex, rect, x, y, false);
	}

	public SYSprite(Texture2D tex, WYRect rect) {
		this(tex, rect, false);
	}

	/**
	 * Each overload above without isBg delegates here or to one of the three constructors below,
	 * with isBg false.
	 */
	public SYSprite(Texture2D tex, boolean isBg) {
		super(tex);
		if(isBg){
			setDither(true);
		}
		autoRelease();
		setScale(SCALE_X, SCALE_Y);
	}

	public SYSprite(Texture2D tex, float x, float y, boolean isBg) {
		super(tex);
		if(isBg){
			setDither(true);
		}
		autoRelease();
		setScale(SCALE_X, SCALE_Y);
		setPosition(SCALE_X * x, SCALE_Y * y);
	}

	public SYSprite(Texture2D tex, WYRect rect, float x, float y, boolean isBg) {
		super(tex, rect);
		if(isBg){
			setDither(true);
		}
		autoRelease();
		setScale(SCALE_X, SCALE_Y);
		setPosition(SCALE_X * x, SCALE_Y * y);
	}

	public SYSprite(Texture2D tex, WYRect rect, boolean isBg) {
		super(tex, rect);
		if(isBg){
			setDither(true);
		}
		autoRelease();
		setScale(SCALE_X, SCALE_Y);
	}

	
	/** 播放动画，不重复 */
	public void playAnimate(float dt, Texture2D[] textures) {
		this.playAnimate(dt, textures, false);
	}

	/** 播放动画 ,false 则不重复。 */
	public void playAnimate(float dt, Texture2D[] textures, boolean isRepeat) {
		// Each texture becomes one frame lasting dt seconds, in array order.
		Animation animation = (Animation) new Animation(0, dt, textures).autoRelease();
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		// With isRepeat the Animate is wrapped in RepeatForever and loops until stopped; otherwise
		// it plays once and ends.
		if(isRepeat){
			Action action = (Action) RepeatForever.make(animate).autoRelease();
			this.runAction(action);
		}else{
			this.runAction(animate);
		}
	}

	/** 播放动画 */
	public void playAnimate(float dt, WYRect[] rects) {
		this.playAnimate(dt, rects, false);
	}

	/** 播放动画 false 则不重复 */
	public void playAnimate(float dt, WYRect[] rects, boolean isRepeat) {
		Animation animation = (Animation) new Animation(0).autoRelease();
		// Frames are rectangles cut from this sprite's own texture, each shown for dt seconds.
		animation.addFrame(dt, rects);
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		if(isRepeat){
			Action action = (Action) RepeatForever.make(animate).autoRelease();
			this.runAction(action);
		}else{
			this.runAction(animate);
		}
	}
	
	/** 获得 帧动画 */
	public Animate getAnimate(float dt, WYRect[] rects){
		// Builds the same rectangle animation as playAnimate but does not run it, so the caller
		// decides when and where it runs.
		Animation animation = (Animation) new Animation(0).autoRelease();
		animation.addFrame(dt, rects);
		return (Animate) Animate.make(animation).autoRelease();
	}
	
	
	
	
	
	
	
}
