/*
 * Provides the shared base for each scene's logic object. addButton places a back button, a
 * refresh button and a hidden sound toggle on the given layer, all at z-order 100 with touch
 * priority 100. It also remembers the page index to return to. back stops the scenes' sound
 * effects, plays a click and replaces the scene with a WelcomeLayer opened at that index. Each
 * subclass supplies refresh, which its button calls.
 */
package com.ralbetec.babybus.behaviour.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.SoundBtn;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public abstract class BehaviourBo extends SYBo{
	/**
	 * Stays 0 until addButton sets it; back passes it to WelcomeLayer.
	 */
	int initPageIndex=0;
	public abstract void refresh(float dt);
	public  void addButton(Layer layer,int initPageIndex){
		this.initPageIndex=initPageIndex;
		//返回按钮
		SYButton back = SYButton.make(Textures.breturn, new TargetSelector(this, "back(float)", new Object[] { 0.0F }), 60.0F, 420.0F);
		layer.addChild(back, 100);
		back.setTouchPriority(100);
		//刷新按钮
		SYButton refresh = SYButton.make(Textures.refresh, new TargetSelector(this, "refresh(float)", new Object[] { 0.0F }), 740.0F, 420.0F);
		layer.addChild(refresh, 100);
		refresh.setTouchPriority(100);
		
		// The sound toggle is created and given a touch priority but hidden.
		SoundBtn s = SoundBtn.make(Textures.sound_on, Textures.sound_off, 740.0F, 320.0F);
		s.setVisible(false);
		layer.addChild(s,100);
		s.setTouchPriority(100);
	}
	/**
	 * 返回按钮事件
	 */
  	public void back(float dt){
  		// Stops effects started by other scenes' logic so they do not keep playing over the
  		// welcome screen.
  		AudioManager.stopEffect(R.raw.s6_water);
  		AudioManager.stopEffect(R.raw.s3_wash);
  		AudioManager.stopEffect(R.raw.s5_drink);
  		AudioManager.playEffect(R.raw.s_touch_1);
  		Scene scene = Scene.make();
  		scene.addChild(new WelcomeLayer(initPageIndex));
  		Director.getInstance().replaceScene(scene);
	}
}
