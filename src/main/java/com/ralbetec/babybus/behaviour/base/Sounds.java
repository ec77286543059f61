/*
 * Preloads sound effects through the engine AudioManager in one static call, so the first play of
 * each effect does not have to load it. Every one of the 36 calls passes the same second argument.
 */
package com.ralbetec.babybus.behaviour.base;

import com.ralbetec.babybus.behaviour.R;
import com.wiyun.engine.sound.AudioManager;

public class Sounds {
	
	public static void loadWelcomeSounds(){
		// Ids come from the generated R class. Deleting a raw sound file without removing its line
		// here stops the build from compiling. Adding an effect that should be ready before first
		// play means adding a line here.
		AudioManager.preloadEffect(R.raw.s_explode, 3);
		AudioManager.preloadEffect(R.raw.s_touch_1, 3);
		AudioManager.preloadEffect(R.raw.s_touch_2, 3);
		AudioManager.preloadEffect(R.raw.s1_fadou, 3);
		AudioManager.preloadEffect(R.raw.s1_sleep, 3);
		AudioManager.preloadEffect(R.raw.s1_title, 3);
		AudioManager.preloadEffect(R.raw.s2_droptoground, 3);
		AudioManager.preloadEffect(R.raw.s2_eat, 3);
		AudioManager.preloadEffect(R.raw.s2_title, 3);
		AudioManager.preloadEffect(R.raw.s3_angry, 3);
		AudioManager.preloadEffect(R.raw.s3_expiration, 3);
		AudioManager.preloadEffect(R.raw.s3_stool, 3);
		AudioManager.preloadEffect(R.raw.s3_title, 3);
		AudioManager.preloadEffect(R.raw.s3_wash, 3);
		AudioManager.preloadEffect(R.raw.s4_fart, 3);
		AudioManager.preloadEffect(R.raw.s4_title_1, 3);
		AudioManager.preloadEffect(R.raw.s4_title_2, 3);
		AudioManager.preloadEffect(R.raw.s4_urine, 3);
		AudioManager.preloadEffect(R.raw.s5_drink, 3);
		AudioManager.preloadEffect(R.raw.s5_drinkup, 3);
		AudioManager.preloadEffect(R.raw.s5_title, 3);
		AudioManager.preloadEffect(R.raw.s6_mouse, 3);
		AudioManager.preloadEffect(R.raw.s6_title, 3);
		AudioManager.preloadEffect(R.raw.s6_water, 3);
		AudioManager.preloadEffect(R.raw.s7_title, 3);
		AudioManager.preloadEffect(R.raw.s7_water, 3);
		AudioManager.preloadEffect(R.raw.s8_ai, 3);
		AudioManager.preloadEffect(R.raw.s8_le, 3);
		AudioManager.preloadEffect(R.raw.s8_nu, 3);
		AudioManager.preloadEffect(R.raw.s8_title_1, 3);
		AudioManager.preloadEffect(R.raw.s8_title_2, 3);
		AudioManager.preloadEffect(R.raw.s8_title_3, 3);
		AudioManager.preloadEffect(R.raw.s8_title_4, 3);
		AudioManager.preloadEffect(R.raw.s8_title_5, 3);
		AudioManager.preloadEffect(R.raw.s8_xi, 3);
		AudioManager.preloadEffect(R.raw.s8_zc, 3);
	}
	
	
	
	
	
}
