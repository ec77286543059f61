/*
 * Action callback that removes a sprite from its S5_Panda parent when the action stops, or on any
 * update once the sprite's Y position reaches the panda's height field.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.behaviour.sprite.S5_Panda;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Sprite;

public class S5RemoveSelfCallBack implements Action.Callback {
	Sprite sprite;
	S5_Panda s5Panda;

	public S5RemoveSelfCallBack(Sprite sp, S5_Panda s5Panda) {
		this.sprite = sp;
		this.s5Panda = s5Panda;
	}

	public void onStart(int tag) {
	}

	public void onStop(int tag) {
		s5Panda.removeChild(sprite, true);
	}

	public void onUpdate(int tag, float t) {
		if (sprite.getPositionY() >= s5Panda.height) {
			s5Panda.removeChild(sprite, true);
		}
	}
}
