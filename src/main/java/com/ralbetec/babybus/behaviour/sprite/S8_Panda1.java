/*
 * Panda sprite that slides in from (-200,240) to the horizontal centre of the screen over 2
 * seconds with an elastic ease. It follows the finger when dragged. On a tap it plays its sound,
 * sets bo.title to a language-specific texture region and runs a short animation between two
 * poses. The three touch callbacks share a start point, a grab offset and a tap flag, so began
 * must run before moved and ended.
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

public class S8_Panda1 extends SYSprite {
	Layer8Bo bo;
	float disX=0;
	float disY=0;
	float startX=0;
	float startY=0;
	boolean clicked=false;
	public S8_Panda1(Layer8Bo bo) {
		super(Textures.s8, WYRect.make(199, 847, 198, 174), -200,240);
		this.bo=bo;
		//力学动画
		MoveTo moveTo=(MoveTo) MoveTo.make(2, this.getPositionX(), this.getPositionY(), Const.SCREEN_W/2, this.getPositionY()).autoRelease();	
		this.runAction((EaseElasticInOut) EaseElasticInOut.make(moveTo).autoRelease());
		this.setTouchEnabled(true);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent e) {
		WYPoint glPoint = Director.getInstance().convertToGL(e.getX(), e.getY());
		// Every touch records its start point, but the offset and tap flag are set only when the
		// touch lands on the panda.
		startX=glPoint.x;startY=glPoint.y;
		if (this.hitTest(glPoint.x, glPoint.y)) {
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
			clicked=false;
		}
		// Keeps the grab point under the finger: panda at (400,240) grabbed at (420,250) stores
		// (20,10), and a move to (500,300) places it at (480,290).
		this.setPosition(glPoint.x - disX, glPoint.y - disY);
		return true;
	}
	
	public boolean wyTouchesEnded(MotionEvent e) {
		if (clicked) {
			AudioManager.playEffect(R.raw.s8_zc);
			// Traditional Chinese, other Chinese, English and Japanese each pick a title region;
			// any other language leaves the title unchanged.
			if (LanguageUtil.isChinese()) {
				//繁体字
				if (LanguageUtil.isChinese_FAN()) {
					bo.title.setTextureRect(WYRect.make(165, 294, 165, 98));
				} else {
					bo.title.setTextureRect(WYRect.make(326, 224, 162, 110));
				}
			} else if (LanguageUtil.isEnglish()) {
				bo.title.setTextureRect(WYRect.make(326, 198, 162, 98));
			} else if (LanguageUtil.isJapanese()) {
				bo.title.setTextureRect(WYRect.make(326, 198, 162, 98));
			}
			// Stops the entrance slide if it is still running and resets the frame, so a tap
			// mid-entrance ends the move where the panda stands.
			stopAllActions();			
			this.setTextureRect(WYRect.make(199, 847, 198, 174));
			// Six frames alternating between two regions of the sheet, handed to playAnimate with
			// 0.2.
			playAnimate(0.2f, new WYRect[]{WYRect.make(199, 847, 198, 174),WYRect.make(0, 847, 198, 174),WYRect.make(199, 847, 198, 174),WYRect.make(0, 847, 198, 174),WYRect.make(199, 847, 198, 174),WYRect.make(0, 847, 198, 174)});
		}
		return true;

	}

}
