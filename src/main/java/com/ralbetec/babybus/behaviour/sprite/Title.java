/*
 * Builds the title sprites, one per index 0 to 7. Each is cut from the title texture at a region
 * chosen by index and language, shown at 0.85 scale, and slid horizontally to movedX with an
 * elastic ease. Touching one plays its voice clip, pulses it and records the grab offset that
 * later moves use to drag it. For indexes 3 and 7 the clip depends on which region is showing at
 * touch time, so code that calls setTextureRect on a title changes what is heard.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.LanguageUtil;
import com.ralbetec.babybus.behaviour.R;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class Title extends SYSprite {

	/**
	 * Selects both the starting region and, in touch began, which clip to play.
	 */
	int index;

	/**
	 * Grab offset, set only when a touch begins on the sprite and reused by every later move.
	 */
	float disX = 0, disY = 0;

	public static Title make(int index,float positionX,float positionY,float movedX) {
		WYRect rect = getTitleWyRect(index);
		return new Title(index, rect, positionX, positionY,movedX);
	}

	/**
	 * Returns the starting region. Traditional Chinese regions are 165 by 98, simplified ones
	 * mostly 162 by 110, and English and Japanese share identical 162 by 98 regions. An index
	 * outside 0 to 7, or a language matching none of the three checks, leaves the result null, and
	 * that null is passed straight to the sprite constructor.
	 */
	private static WYRect getTitleWyRect(int index) {
		WYRect rect = null;
		switch (index) {
		case 0:
			if (LanguageUtil.isChinese()) {
				if(LanguageUtil.isChinese_FAN()){
					rect = WYRect.make(330, 294, 165, 98);
				}
				else{
					rect = WYRect.make(0, 0, 162, 110);
				}
			} else if (LanguageUtil.isEnglish()) {
				rect = WYRect.make(0, 0, 162, 98);
			} else if (LanguageUtil.isJapanese()) {
				rect = WYRect.make(0, 0, 162, 98);
			}
			break;
		case 1:
			if (LanguageUtil.isChinese()) {
				if(LanguageUtil.isChinese_FAN()){
					rect = WYRect.make(0, 0, 165, 98);
				}
				else{
					rect = WYRect.make(163, 0, 162, 110);
				}
			} else if (LanguageUtil.isEnglish()) {
				rect = WYRect.make(163, 0, 162, 98);
			} else if (LanguageUtil.isJapanese()) {
				rect = WYRect.make(163, 0, 162, 98);
			}
			break;
		case 2:
			if (LanguageUtil.isChinese()) {
				if(LanguageUtil.isChinese_FAN()){
					rect = WYRect.make(0, 98, 165, 98);
				}
				else{
					rect = WYRect.make(326, 0, 162, 110);
				}
			} else if (LanguageUtil.isEnglish()) {
				rect = WYRect.make(326, 0, 162, 98);
			} else if (LanguageUtil.isJapanese()) {
				rect = WYRect.make(326, 0, 162, 98);
			}
			break;
		// For index 3, these starting regions are the ones touch began maps to clip 1, such as
		// English (0, 99, 162, 98).
		case 3:
			if (LanguageUtil.isChinese()) {
				if(LanguageUtil.isChinese_FAN()){
					rect = WYRect.make(165, 98, 165, 98);
				}
				else{
					rect = WYRect.make(0, 111, 162, 110);
				}
			} else if (LanguageUtil.isEnglish()) {
				rect = WYRect.make(0, 99, 162, 98);
			} else if (LanguageUtil.isJapanese()) {
				rect = WYRect.make(0, 99, 162, 98);
			}
			break;
		case 4:
			if (LanguageUtil.isChinese()) {
				if(LanguageUtil.isChinese_FAN()){
					rect = WYRect.make(330, 0, 165, 98);
				}
				else{
					rect = WYRect.make(326, 111, 162, 112);
				}
			} else if (LanguageUtil.isEnglish()) {
				rect = WYRect.make(326, 99, 162, 98);
			} else if (LanguageUtil.isJapanese()) {
				rect = WYRect.make(326, 99, 162, 98);
			}
			break;
		case 5:
			if (LanguageUtil.isChinese()) {
				if(LanguageUtil.isChinese_FAN()){
					rect = WYRect.make(0, 294, 165, 98);
				}
				else{
					rect = WYRect.make(0, 224, 162, 110);
				}
			} else if (LanguageUtil.isEnglish()) {
				rect = WYRect.make(0, 198, 162, 98);
			} else if (LanguageUtil.isJapanese()) {
				rect = WYRect.make(0, 198, 162, 98);
			}
			break;
		case 6:
			if (LanguageUtil.isChinese()) {
				if(LanguageUtil.isChinese_FAN()){
					rect = WYRect.make(330, 196, 165, 98);
				}
				else{
					rect = WYRect.make(163, 224, 162, 110);
				}
			} else if (LanguageUtil.isEnglish()) {
				rect = WYRect.make(163, 198, 162, 98);
			} else if (LanguageUtil.isJapanese()) {
				rect = WYRect.make(163, 198, 162, 98);
			}
			break;
		// For index 7, these starting regions are likewise the ones touch began maps to the first
		// clip, such as English (326, 198, 162, 98).
		case 7:
			if (LanguageUtil.isChinese()) {
				if(LanguageUtil.isChinese_FAN()){
					rect = WYRect.make(165, 294, 165, 98);
				}
				else{
					rect = WYRect.make(326, 224, 162, 110);
				}
			} else if (LanguageUtil.isEnglish()) {
				rect = WYRect.make(326, 198, 162, 98);
			} else if (LanguageUtil.isJapanese()) {
				rect = WYRect.make(326, 198, 162, 98);
			}
			break;
		}
		return rect;
	}

	private Title(int index, WYRect rect, float positionX, float positionY,float movedX) {
		super(Textures.title, rect, positionX, positionY);
		this.index = index;

		// The pulse in touch began grows from this size and its reverse returns to it.
		this.setScale(0.85f, 0.85f);

		// 移动到合适位置
		MoveTo move = (MoveTo) MoveTo.make(2f, getPositionX(), getPositionY(),movedX, getPositionY()).autoRelease();
		// Slides only along x, from the constructor position to movedX over 2 seconds, with y
		// held.
		this.runAction((EaseElasticInOut) EaseElasticInOut.make(move)
				.autoRelease());

		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// A touch off the sprite plays nothing and keeps the old offsets, yet the moves that
		// follow still drag the sprite by them.
		if (hitTest(point.x, point.y)) {
			// 播放音效
			if (this.index == 0) {
				// Indexes 0 to 2 and 4 to 6 have a single clip each, so the showing region does
				// not matter for them.
				AudioManager.playEffect(R.raw.s1_title);
			} else if (this.index == 1) {
				AudioManager.playEffect(R.raw.s2_title);
			} else if (this.index == 2) {
				AudioManager.playEffect(R.raw.s3_title);
			}
			// 第四个作品，为多个音效
			else if (this.index == 3) {
				// Index 3 has two clips, picked by comparing the current region with two known
				// regions per language, and a region matching neither plays nothing. Traditional
				// (165, 98) and (165, 196) give clips 1 and 2, simplified (0, 111) and (163, 111)
				// do the same, and so do English or Japanese (0, 99) and (163, 99).
				if (LanguageUtil.isChinese()) {
					if(LanguageUtil.isChinese_FAN()){
						if (this.getTextureRect().isEqualTo(
								WYRect.make(165, 98, 165, 98))) {
							AudioManager.playEffect(R.raw.s4_title_1);
						} else if (this.getTextureRect().isEqualTo(
								WYRect.make(165, 196, 165, 98))) {
							AudioManager.playEffect(R.raw.s4_title_2);
						}
					}
					else{
						if (this.getTextureRect().isEqualTo(
								WYRect.make(0, 111, 162, 110))) {
							AudioManager.playEffect(R.raw.s4_title_1);
						} else if (this.getTextureRect().isEqualTo(
								WYRect.make(163, 111, 162, 110))) {
							AudioManager.playEffect(R.raw.s4_title_2);
						}
					}
				} else if (LanguageUtil.isEnglish()) {
					if (this.getTextureRect().isEqualTo(
							WYRect.make(0, 99, 162, 98))) {
						AudioManager.playEffect(R.raw.s4_title_1);
					} else if (this.getTextureRect().isEqualTo(
							WYRect.make(163, 99, 162, 98))) {
						AudioManager.playEffect(R.raw.s4_title_2);
					}
				} else if (LanguageUtil.isJapanese()) {
					// Japanese
					if (this.getTextureRect().isEqualTo(
							WYRect.make(0, 99, 162, 98))) {
						AudioManager.playEffect(R.raw.s4_title_1);
					} else if (this.getTextureRect().isEqualTo(
							WYRect.make(163, 99, 162, 98))) {
						AudioManager.playEffect(R.raw.s4_title_2);
					}
				}
			} else if (this.index == 4) {
				AudioManager.playEffect(R.raw.s5_title);
			} else if (this.index == 5) {
				AudioManager.playEffect(R.raw.s6_title);
			} else if (this.index == 6) {
				AudioManager.playEffect(R.raw.s7_title);
			} else if (this.index == 7) {
				// Same rule for index 7: five rects map to five clips. S8_Panda5 sets (330,98) for
				// traditional, (0,446) for simplified and (0,396) for English or Japanese, giving
				// clip 5 in each.
				if (LanguageUtil.isChinese()) {
					if(LanguageUtil.isChinese_FAN()){
						// Each chain tests the current region in order and stops at the first
						// match, so an unlisted region plays no clip.
						if (this.getTextureRect().isEqualTo(
								WYRect.make(165, 294, 165, 98))) {
							AudioManager.playEffect(R.raw.s8_title_1);
						} else if (this.getTextureRect().isEqualTo(
								WYRect.make(0, 392, 165, 98))) {
							AudioManager.playEffect(R.raw.s8_title_2);
						} else if (this.getTextureRect().isEqualTo(
								WYRect.make(0, 196, 165, 98))) {
							AudioManager.playEffect(R.raw.s8_title_3);
						} else if (this.getTextureRect().isEqualTo(
								WYRect.make(165, 0, 165, 98))) {
							AudioManager.playEffect(R.raw.s8_title_4);
						} else if (this.getTextureRect().isEqualTo(
								WYRect.make(330, 98, 165, 98))) {
							AudioManager.playEffect(R.raw.s8_title_5);
						}
					}
					else{
						if (this.getTextureRect().isEqualTo(WYRect.make(326, 224, 162, 110))) {
							AudioManager.playEffect(R.raw.s8_title_1);
						} else if (this.getTextureRect().isEqualTo(
								WYRect.make(0, 335, 162, 110))) {
							AudioManager.playEffect(R.raw.s8_title_2);
						} else if (this.getTextureRect().isEqualTo(
								WYRect.make(163, 335, 162, 110))) {
							AudioManager.playEffect(R.raw.s8_title_3);
						} else if (this.getTextureRect().isEqualTo(
								WYRect.make(326, 335, 162, 110))) {
							AudioManager.playEffect(R.raw.s8_title_4);
						} else if (this.getTextureRect().isEqualTo(
								WYRect.make(0, 446, 162, 110))) {
							AudioManager.playEffect(R.raw.s8_title_5);
						}
					}
				} else if (LanguageUtil.isEnglish()) {
					if (this.getTextureRect().isEqualTo(
							WYRect.make(326, 198, 162, 98))) {
						AudioManager.playEffect(R.raw.s8_title_1);
					} else if (this.getTextureRect().isEqualTo(
							WYRect.make(0, 297, 162, 98))) {
						AudioManager.playEffect(R.raw.s8_title_2);
					} else if (this.getTextureRect().isEqualTo(
							WYRect.make(163, 297, 162, 98))) {
						AudioManager.playEffect(R.raw.s8_title_3);
					} else if (this.getTextureRect().isEqualTo(
							WYRect.make(326, 297, 162, 98))) {
						AudioManager.playEffect(R.raw.s8_title_4);
					} else if (this.getTextureRect().isEqualTo(
							WYRect.make(0, 396, 162, 98))) {
						AudioManager.playEffect(R.raw.s8_title_5);
					}
				} else if (LanguageUtil.isJapanese()) {
					if (this.getTextureRect().isEqualTo(
							WYRect.make(326, 198, 162, 98))) {
						AudioManager.playEffect(R.raw.s8_title_1);
					} else if (this.getTextureRect().isEqualTo(
							WYRect.make(0, 297, 162, 98))) {
						AudioManager.playEffect(R.raw.s8_title_2);
					} else if (this.getTextureRect().isEqualTo(
							WYRect.make(163, 297, 162, 98))) {
						AudioManager.playEffect(R.raw.s8_title_3);
					} else if (this.getTextureRect().isEqualTo(
							WYRect.make(326, 297, 162, 98))) {
						AudioManager.playEffect(R.raw.s8_title_4);
					} else if (this.getTextureRect().isEqualTo(
							WYRect.make(0, 396, 162, 98))) {
						AudioManager.playEffect(R.raw.s8_title_5);
					}
				}
			}

			// Recorded for wyTouchesMoved. For example, a touch at (300, 400) on a title at (280,
			// 380) gives offsets (20, 20).
			this.disX = point.x - this.getPositionX();
			this.disY = point.y - this.getPositionY();

			// 放大脉动
			ScaleBy scaleBy = (ScaleBy) ScaleBy.make(0.05f, 1.05f).autoRelease();
			// A ScaleBy with factor 1.05 over 0.05 seconds, followed by its reverse, gives a quick
			// grow-and-return pulse on every hit.
			Sequence seq = Sequence.make(scaleBy, (ScaleBy) scaleBy.reverse()
					.autoRelease());

			this.runAction(seq);
		}
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// Drags on every move with no hit test or threshold, keeping the finger on the same spot
		// of the sprite as at touch began. No touch-ended handler is overridden here.
		this.setPosition(point.x - this.disX, point.y - this.disY);
		return true;
	}

}
