/*
 * Builds the toilet scene. The constructor creates a layer for droppings and adds it at z-order
 * 98, so it exists before any add method runs. The panda, added at 99, and the title, at 100, draw
 * above it. The toilet and its cover are cut from the s3 texture and start off-screen left.
 * refresh also stops the washing sound before rebuilding the scene from a new Layer3.
 */
package com.ralbetec.babybus.behaviour.business;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.layer.Layer3;
import com.ralbetec.babybus.behaviour.sprite.S3_CloseStool;
import com.ralbetec.babybus.behaviour.sprite.S3_CloseStoolCover;
import com.ralbetec.babybus.behaviour.sprite.S3_Panda;
import com.ralbetec.babybus.behaviour.sprite.Title;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class Layer3Bo extends BehaviourBo{
	public Layer3 layer;
	//标题
	Title title;
	//熊猫
	S3_Panda panda;
	//坐便器盖子
	public S3_CloseStoolCover closeStoolCover;
	//坐便器
	public S3_CloseStool closeStool;
	//便便层
	public Layer shitLayer;
	
	public Layer3Bo(Layer3 layer){
		// Public so sprites holding this object can add droppings to it.
		shitLayer=(Layer)Layer.make().autoRelease();
		this.layer=layer;
		this.layer.addChild(shitLayer,98);
		shitLayer.setAnchor(0.5f, 0.5f);
	}
	@Override
	public void refresh(float dt) {
		AudioManager.playEffect(R.raw.s_touch_1);
		// Stopped here as well as in back, so the effect does not carry into the rebuilt scene.
		AudioManager.stopEffect(R.raw.s3_wash);
		Scene scene = Scene.make();
		scene.addChild(new Layer3());
		Director.getInstance().replaceScene(scene);
	}
	/**
	 * 加标题
	 */
	public void addTitle(){
		title = Title.make(2,-100, 300, 120);
		layer.addChild(title,100);
	}
	public void addClosestool(){
		closeStool = new S3_CloseStool(this,Textures.s3, WYRect.make(801, 0, 189,205),  -150, 200);
		layer.addChild(closeStool);
	}
	public void addClosestoolCover(){
		closeStoolCover = new S3_CloseStoolCover(Textures.s3, WYRect.make(0, 481, 124, 53),  -150, 215);
		layer.addChild(closeStoolCover);
	}
	public void addPanda(){
		// Starts at x=-950, farther left than the toilet at -150.
		panda = new S3_Panda(this,Textures.s3,WYRect.make(164, 481, 172, 243),-950, 290);
		layer.addChild(panda,99);
	}
}
