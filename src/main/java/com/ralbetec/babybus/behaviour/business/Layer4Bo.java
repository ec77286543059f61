/*
 * Builds the urinal scene from the s4 texture. The pool, panda and title are added at z-orders 1,
 * 3 and 4, so the title draws over the panda and the panda over the pool. The panda starts
 * off-screen left and receives this logic object, while the pool and title start right of the
 * 800-wide design space. refresh rebuilds the scene from a new Layer4.
 */
package com.ralbetec.babybus.behaviour.business;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.layer.Layer4;
import com.ralbetec.babybus.behaviour.sprite.S4_Panda;
import com.ralbetec.babybus.behaviour.sprite.S4_UrinePool;
import com.ralbetec.babybus.behaviour.sprite.Title;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class Layer4Bo extends BehaviourBo{
	public Layer4 layer;
	public Title title;
	public S4_UrinePool urinePool;
	S4_Panda panda;
	
	public Layer4Bo(Layer4 layer){
		this.layer = layer;
	}
	@Override
	public void refresh(float dt) {
		AudioManager.playEffect(R.raw.s_touch_1);
		Scene scene = Scene.make();
		scene.addChild(new Layer4());
		Director.getInstance().replaceScene(scene);
	}
	/**
	 * 添加标题
	 */
	public void addTitle(){
		// Unlike the other scenes' titles, which use -100 here, this one starts at x=900.
		title = Title.make(3,900, 300, 600);
		layer.addChild(title,4);
	}
	/**
	 * 加熊猫
	 */
	public void addPanda(){
		panda = new S4_Panda(this,Textures.s4, WYRect.make(165, 481, 216, 268),-200, 300);
		layer.addChild(panda,3);
	}
	/**
	 * 加尿池
	 */
	public void addUrinePool(){
		urinePool = new S4_UrinePool(Textures.s4,WYRect.make(388, 481, 92, 208), 900, 220);
		layer.addChild(urinePool,1);
	}
}
