/*
 * Shows a draggable sprite from the s8 texture that slides to the horizontal screen centre with an
 * elastic ease. When it is tapped without dragging, it plays a sound, swaps the shared Layer8Bo
 * title to a language-specific region and flips between two frames. Touch began records the start
 * point and the grab offset, touch moved clears the tap flag and drags, and touch ended acts on
 * the flag, so the handlers rely on running in that order.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.LanguageUtil;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer8Bo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class S8_Panda5 extends SYSprite {

	/**
	 * Finger-to-sprite offset, set only when a touch begins on the sprite, so that dragging keeps
	 * the grabbed point under the finger.
	 */
	float disX = 0, disY = 0;
	
	//第一次按下时X,Y的坐标
	float startX = 0, startY = 0;

	//点击的瞬间为true，移动超过10pix变为false。如果弹起时为true，则认为是点击，播放音效和动画
	boolean clicked = false;
	
	//Layer8
	Layer8Bo bo;
	
	public S8_Panda5(Layer8Bo bo) {
		super(Textures.s8, WYRect.make(801, 175, 198, 174), 1000, 240);
		this.bo = bo;
		
		//先移动到中间位置
		MoveTo move = (MoveTo) MoveTo.make(2f, getPositionX(), getPositionY(), Const.SCREEN_W / 2f, getPositionY()).autoRelease();
		this.runAction((EaseElasticInOut) EaseElasticInOut.make(move).autoRelease());
		
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		
		this.startX = point.x;
		this.startY = point.y;
		
		if (hitTest(point.x, point.y)) {
			this.clicked = true;
			// For example, a touch at (520, 300) on a sprite at (500, 240) gives offsets (20, 60),
			// and a later finger at (600, 320) puts the sprite at (580, 260).
			this.disX = point.x - this.getPositionX();
			this.disY = point.y - this.getPositionY();
		}
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		
		// Moving more than 10 on either axis makes it a drag: from (100, 100) to (105, 112) the y
		// distance of 12 clears the flag.
		if (Math.abs(point.x - this.startX) > 10
				|| Math.abs(point.y - this.startY) > 10) {
			this.clicked = false;
		}
		
		this.setPosition(point.x - this.disX, point.y - this.disY);
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (this.clicked) {
			// 播放音乐
			AudioManager.playEffect(R.raw.s8_le);
			
			//改变标题
			if (LanguageUtil.isChinese()) {
				if(LanguageUtil.isChinese_FAN()){
					bo.title.setTextureRect(WYRect.make(330, 98, 165, 98));
				}
				else{
					bo.title.setTextureRect(WYRect.make(0, 446, 162, 110));
				}
			} else if (LanguageUtil.isEnglish()) {
				bo.title.setTextureRect(WYRect.make(0, 396, 162, 98));
			} else if (LanguageUtil.isJapanese()) {
				// Japanese
				bo.title.setTextureRect(WYRect.make(0, 396, 162, 98));
			}
			
			// 播放动画
			this.playAnimate(
					0.2f,
					new WYRect[] { WYRect.make(801, 175, 198, 174),
							WYRect.make(0, 656, 198, 174),
							WYRect.make(801, 175, 198, 174),
							WYRect.make(0, 656, 198, 174),
							WYRect.make(801, 175, 198, 174),
							WYRect.make(0, 656, 198, 174) });
		}
		return true;
	}

}
