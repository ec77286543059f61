/*
 * Panda sprite that drops in vertically, moving over 2 seconds with an elastic ease from (400,680)
 * to half the screen height at the same x. Dragging moves it by the recorded grab offset. A tap (a
 * touch-down on it with no move beyond 10 units) plays its sound, sets bo.title to a
 * language-specific region and animates between two poses whose regions are 174 and 190 tall. The
 * touch callbacks share their start point, offset and tap flag, so they rely on began running
 * first.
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

//怒熊猫
public class S8_Panda3 extends SYSprite {
	Layer8Bo bo;
	float disX = 0;
	float disY = 0;
	float startX = 0;
	float startY = 0;
	/**
	 * Only a touch that starts on this panda and stays within 10 units sets off the tap reaction
	 * in wyTouchesEnded.
	 */
	boolean clicked = false;
	public S8_Panda3(Layer8Bo bo) {
		super(Textures.s8, WYRect.make(199, 656, 198, 174), 400,680);
		this.bo=bo;
		// 力学动画
		MoveTo moveTo=(MoveTo) MoveTo.make(2, this.getPositionX(), this.getPositionY(), this.getPositionX(), Const.SCREEN_H/2).autoRelease();	
		this.runAction((EaseElasticInOut) EaseElasticInOut.make(moveTo).autoRelease());
		this.setTouchEnabled(true);
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent e) {
		WYPoint glPoint = Director.getInstance().convertToGL(e.getX(), e.getY());
		startX=glPoint.x;startY=glPoint.y;
		if (this.hitTest(glPoint.x, glPoint.y)) {
			clicked = true;
			// Example: panda at (400,240) touched at (430,230) stores (30,-10); a move to
			// (500,300) then places it at (470,310).
			disX = glPoint.x - this.getPositionX();// 点击点到中心点的距离
			disY = glPoint.y - this.getPositionY();
		}
		return true;
	}
	@Override
	public boolean wyTouchesMoved(MotionEvent e) {
		WYPoint glPoint = Director.getInstance().convertToGL(e.getX(), e.getY());
		//判断是否是移动
		if(Math.abs(glPoint.x-startX)>10||Math.abs(glPoint.y-startY)>10){
			clicked=false;
		}
		this.setPosition(glPoint.x - disX, glPoint.y - disY);
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent e) {
		if (clicked) {
			AudioManager.playEffect(R.raw.s8_nu);
			// Traditional Chinese, other Chinese, English and Japanese each select a title region;
			// other languages leave bo.title as it is.
			if (LanguageUtil.isChinese()) {
				//繁体字
				if (LanguageUtil.isChinese_FAN()) {
					bo.title.setTextureRect(WYRect.make(0, 196, 165, 98));
				} else {
					bo.title.setTextureRect(WYRect.make(163, 335, 162, 110));
				}
			} else if (LanguageUtil.isEnglish()) {
				bo.title.setTextureRect(WYRect.make(163, 297, 162, 98));
			} else if (LanguageUtil.isJapanese()) {
				bo.title.setTextureRect(WYRect.make(163, 297, 162, 98));
			}
			// Six frames that switch between a 174-tall and a 190-tall region, passed to
			// playAnimate with 0.2.
			playAnimate(0.2f, new WYRect[]{WYRect.make(199, 656, 198, 174),WYRect.make(398, 656, 198, 190),WYRect.make(199, 656, 198, 174),WYRect.make(398, 656, 198, 190),WYRect.make(199, 656, 198, 174),WYRect.make(398, 656, 198, 190)});
		}
		return true;

	}
}
