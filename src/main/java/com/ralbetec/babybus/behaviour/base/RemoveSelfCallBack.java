/*
 * Action callback that removes the given sprite from its parent when the action stops. The start
 * and update callbacks do nothing.
 */
package com.ralbetec.babybus.behaviour.base;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Sprite;

/** 从父节点中删除自身的回调 **/
public class RemoveSelfCallBack implements Action.Callback {
	
	Sprite sprite ;
	
	public RemoveSelfCallBack(Sprite sprite) {
		this.sprite = sprite;
	}
	
	@Override
	public void onStart(int tag) {}
	
	@Override
	public void onStop(int tag) {
		// The sprite must still have a parent at this point, or getParent returns nothing to
		// remove from.
		sprite.getParent().removeChild(sprite, true);
	}
	
	@Override
	public void onUpdate(int tag, float t) {}
}
