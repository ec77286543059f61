/*
 * Factories for buttons that show one SYSprite, built from a texture or a rectangle of it, in all
 * four state slots, so the button looks the same in every state. The private constructors scale
 * the button by SCALE_X and SCALE_Y and, when x and y are given, place it at design coordinates
 * times those factors.
 */
package com.ralbetec.babybus.behaviour.base;

import com.ralbetec.babybus.base.SYSprite;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class SYButton extends Button implements Const {


	
	
	public static SYButton make(Texture2D text,TargetSelector selector,float x,float y){
		SYSprite sprite = new SYSprite(text);
		return new SYButton(sprite, selector, x, y);
	}
	
	public static SYButton make(Texture2D text,TargetSelector selector) {
		SYSprite sprite = new SYSprite(text);
		return new SYButton(sprite, selector);
	}
	
	public static SYButton make(Texture2D text,WYRect r,TargetSelector selector,float x,float y){
		SYSprite sprite = new SYSprite(text,r);
		return new SYButton(sprite, selector, x, y);
	}
	
	public static SYButton make(Texture2D text,WYRect r,TargetSelector selector) {
		SYSprite sprite = new SYSprite(text,r);
		return new SYButton(sprite, selector);
	}
	
	private SYButton(Node sprite,TargetSelector selector,float x,float y) {
		// The same node fills all four state arguments of the engine Button.
		super(sprite, sprite, sprite, sprite, selector);
		autoRelease();
		setScale(SCALE_X, SCALE_Y);
		// Example: x=100, y=50 on a 1280x720 screen places the button at (160, 75).
		setPosition(SCALE_X * x, SCALE_Y * y);
	}
	
	
	private SYButton(Node sprite,TargetSelector selector) {
		super(sprite, sprite, sprite, sprite, selector);
		setScale(SCALE_X, SCALE_Y);
		autoRelease();
	}
	
	
	
	
	
	
}
