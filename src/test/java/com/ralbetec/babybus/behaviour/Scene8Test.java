/*
 * Checks the stacked pandas scene: five pandas share one spot, and only the top one answers a tap.
 * A tap on it plays its feeling sound, sets the title frame and animates it. The title then plays
 * the sound that goes with its current frame. Dragging the top panda off exposes the next one in
 * PANDAS order.
 */
package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;

import com.ralbetec.babybus.behaviour.sprite.S8_Panda1;
import com.ralbetec.babybus.behaviour.sprite.S8_Panda2;
import com.ralbetec.babybus.behaviour.sprite.S8_Panda3;
import com.ralbetec.babybus.behaviour.sprite.S8_Panda4;
import com.ralbetec.babybus.behaviour.sprite.S8_Panda5;
import com.ralbetec.babybus.behaviour.sprite.Title;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;

import java.util.Locale;

public class Scene8Test extends Game {
	/**
	 * Stack order: dragging the top panda away leaves the next entry of this list on top.
	 */
	private static final Class<?>[] PANDAS = { S8_Panda1.class, S8_Panda2.class, S8_Panda3.class, S8_Panda4.class,
			S8_Panda5.class };

	// Five pandas stand stacked; a tap on the top one plays its sound, sets the title frame and animates it
	@Test
	public void tappingTheTopPandaPlaysItsFeelingOnTheTitle() {
		openScene(7);
		for (Class<?> type : PANDAS) {
			assertEquals(400, find(type.getName()).getPositionX(), 0.01);
			assertEquals(240, find(type.getName()).getPositionY(), 0.01);
		}
		Sprite title = find(Title.class);
		Sprite panda2 = (Sprite) find(S8_Panda2.class.getName());
		// The first panda is dragged away from (400, 240), so the next tap hits S8_Panda2.
		drag(400, 240, 650, 120);
		tap(400, 240);
		assertEquals(R.raw.s8_xi, AudioManager.lastEffect);
		assertEquals(WYRect.make(0, 297, 162, 98).toString(), title.getTextureRect().toString());
		idle(0.25);
		assertEquals(WYRect.make(796, 656, 198, 174).toString(), panda2.getTextureRect().toString());
		// A tap on the title at (200, 320) now plays the second title sound, matching the frame
		// panda 2 set.
		tap(200, 320);
		assertEquals(R.raw.s8_title_2, AudioManager.lastEffect);
	}

	// Rule: in English, simplified and traditional Chinese the title plays the sound of its current frame, whichever panda set it
	@Test
	public void titleSoundFollowsTheCurrentTitleFrameInEnglishAndChinese() {
		// Both arrays follow the stack order: panda i+1 plays feelings[i], and the title then
		// plays titles[i].
		int[] feelings = { R.raw.s8_zc, R.raw.s8_xi, R.raw.s8_nu, R.raw.s8_ai, R.raw.s8_le };
		int[] titles = { R.raw.s8_title_1, R.raw.s8_title_2, R.raw.s8_title_3, R.raw.s8_title_4, R.raw.s8_title_5 };
		Locale before = Locale.getDefault();
		try {
			for (Locale locale : new Locale[] { Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE }) {
				Locale.setDefault(locale);
				openScene(7);
				tap(200, 320);
				// Before any panda is tapped, the title already plays the first title sound.
				assertEquals(R.raw.s8_title_1, AudioManager.lastEffect);
				for (int i = 0; i < 5; i++) {
					tap(400, 240);
					assertEquals(feelings[i], AudioManager.lastEffect);
					tap(200, 320);
					assertEquals(locale + " panda " + (i + 1), titles[i], AudioManager.lastEffect);
					// Dragging the tapped panda off the stack exposes the next one for the
					// following round.
					drag(400, 240, 650, 120);
				}
			}
		} finally {
			Locale.setDefault(before);
		}
	}
}
