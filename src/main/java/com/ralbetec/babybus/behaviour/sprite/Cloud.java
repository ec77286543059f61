/*
 * Cloud sprite cut from the welcome texture, which can drift across the screen without end. Each
 * fly method builds a move across one screen width followed by a jump back to the starting edge at
 * the cloud's current height, and loops that pair forever with RepeatForever.
 */
package com.ralbetec.babybus.behaviour.sprite;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.Place;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYRect;

//云朵
public class Cloud extends SYSprite{
	
	
	
	/**
	 * The scale applies to both axes, so the 90x49 texture region keeps its shape.
	 */
	public Cloud(float scale,float x, float y) {
		super(Textures.welcome, WYRect.make(114, 0,90,49),x, y);
		setScale(scale, scale);
	}
	
	/**
	 * The speed is the duration in seconds of one pass, so larger values are slower: 20 moves
	 * SCREEN_W in 20 seconds. The height for Place is read once, at call time.
	 */
	public void flyL2R(int speed){
		MoveBy moveBy = (MoveBy) MoveBy.make(speed, Const.SCREEN_W, 0).autoRelease();
		Place place=(Place) Place.make(0,getPositionY()).autoRelease();
		Sequence seq=(Sequence) Sequence.make(moveBy, place).autoRelease();
		RepeatForever rep= (RepeatForever) RepeatForever.make(seq).autoRelease();
		runAction(rep);
	}
	
	/**
	 * Mirror of flyL2R: it moves left by one screen width, then jumps back to x = SCREEN_W.
	 */
	public void flyR2L(int speed){
		MoveBy moveBy = (MoveBy) MoveBy.make(speed, -Const.SCREEN_W, 0).autoRelease();
		Place place=(Place) Place.make(Const.SCREEN_W,getPositionY()).autoRelease();
		Sequence seq=(Sequence) Sequence.make(moveBy, place).autoRelease();
		RepeatForever rep= (RepeatForever) RepeatForever.make(seq).autoRelease();
		runAction(rep);
	}
	
}
