/*
 * Panda for the first scene that slides in on construction and switches between a cold state and a
 * warm state. While cold, feelCold runs a two-frame shiver animation and attaches two child
 * sprites; feelWarm shows the calm frame, stops actions and removes those children. zizz only
 * works while the panda is not cold. It spawns a scaled-in sprite on the given layer, disables the
 * panda until a CallFunc re-enables it, and appends the sprite to layer1.zizzlist.
 */
package com.ralbetec.babybus.behaviour.sprite;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.layer.Layer1;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.Utilities;

public class S1_Panda extends SYSprite {
	
	/**
	 * The flag makes feelCold add the children only once and feelWarm remove them only when they
	 * exist.
	 */
	boolean feelCold=false;
	SYSprite fd,han;

	public S1_Panda(Texture2D texture, WYRect viewport,float x, float y){
		super(texture, viewport,x,y);
		setScale(0.85f, 0.85f);
		// Over 2 seconds, with elastic easing, the panda moves from where it was placed to x=360
		// at the same height.
		MoveTo moveTo = (MoveTo) MoveTo.make(2, getPositionX(), getPositionY(), 360, getPositionY()).autoRelease();
		runAction((EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease());
	}
	
	public void feelCold(){
		if(!feelCold){
			playAnimate(0.2f,
					new WYRect[] { 
					WYRect.make(482,174, 258, 309), 
					WYRect.make(741,174, 258, 309)
				}, true);
			
			fd=new SYSprite(Textures.s1, WYRect.make(434,0, 129, 78));
			// The child positions are fractions of the panda's own size, so they follow it when it
			// is scaled.
			fd.setPosition(getWidth()/2, getHeight()*2/10);
			fd.setScale(1f, 1f);
			addChild(fd);
			
			fd.playAnimate(0.3f,
					new WYRect[] { 
					WYRect.make(434,0, 129, 78), 
					WYRect.make(564,0, 129, 80)
				}, true);
			
			han=new SYSprite(Textures.s1, WYRect.make(0,0, 22, 39));
			han.setAnchor(0.5f, 1f);
			// The anchor is at the top and the Y scale starts at 0. ScaleTo then grows it from
			// (1,0) to (1,1) over 0.8 seconds, so the sprite extends downward.
			han.setScaleY(0);
			han.runAction((ScaleTo)ScaleTo.make(0.8f, 1, 0, 1, 1).autoRelease());
			han.setPosition(getWidth()*65/100, getHeight()*92/100);
			addChild(han);
			feelCold=true;
		}
			
	}
	
	public void feelWarm(){
		if(feelCold){
			// The texture rect is reset to the calm frame before stopAllActions halts the panda's
			// running actions.
			setTextureRect(WYRect.make(223,174, 258, 299));
			
			stopAllActions();
			
			removeChild(fd, true);
			removeChild(han, true);
			feelCold=false;
		}
		
	}
	
	public void zizz(Layer1 layer1){
		if(!feelCold){
			AudioManager.playEffect(R.raw.s1_sleep);	//播放音效
			// The panda stays disabled until cf calls enablePanda, after the 0.8-second grow step
			// of the sequence.
			setEnabled(false);
			SYSprite zizz=new SYSprite(Textures.s1, WYRect.make(23,0, 80, 56));
			zizz.setPosition(getPositionX()+20, getPositionY());
			zizz.setAnchor(0, 0.5f);
			zizz.setScale(0);
			layer1.addChild(zizz);
			
			ScaleTo scaleTo = (ScaleTo) ScaleTo.make(0.8f, 0, 0, 0.8f, 0.8f).autoRelease();
			// The cast applies to SCREEN_W before the integer *2/5, so for a width of 800 the
			// bound is 320.
			MoveBy moveBy=(MoveBy) MoveBy.make(0.8f, Utilities.rand((int)Const.SCREEN_W*2/5), Utilities.rand((int)Const.SCREEN_H*2/5)).autoRelease();
			// CallFunc finds enablePanda by its name string, so renaming that method breaks this
			// call.
			CallFunc cf=(CallFunc) CallFunc.make(this, "enablePanda").autoRelease();
			Sequence seq = (Sequence) Sequence.make(scaleTo,cf,moveBy).autoRelease();
			zizz.runAction(seq);
			
			// Each call appends one more sprite to the layer's list.
			layer1.zizzlist.add(zizz);
		}
	}
	
	public void enablePanda(){
		setEnabled(true);
	}
	
	
	
}
