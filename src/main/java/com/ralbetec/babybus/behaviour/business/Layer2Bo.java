/*
 * Builds the dining scene. Each add method cuts a region of the s2 texture into a sprite placed
 * off-screen and adds it to the layer. The chair and the panda receive this logic object. The egg,
 * fish, rice, cake and soup receive the panda field as it stands when they are created, so
 * addPanda must run before them or they get null. refresh rebuilds the scene from a new Layer2.
 */
package com.ralbetec.babybus.behaviour.business;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.layer.Layer2;
import com.ralbetec.babybus.behaviour.sprite.S2_Cake;
import com.ralbetec.babybus.behaviour.sprite.S2_Chair;
import com.ralbetec.babybus.behaviour.sprite.S2_FireEgg;
import com.ralbetec.babybus.behaviour.sprite.S2_Fish;
import com.ralbetec.babybus.behaviour.sprite.S2_Panda;
import com.ralbetec.babybus.behaviour.sprite.S2_Rice;
import com.ralbetec.babybus.behaviour.sprite.S2_Soup;
import com.ralbetec.babybus.behaviour.sprite.S2_Table;
import com.ralbetec.babybus.behaviour.sprite.Title;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class Layer2Bo extends BehaviourBo{
	Layer2 layer;
	//标题
	Title title;
	//椅子
	public S2_Chair chair;
	//熊猫
	public S2_Panda panda;
	//桌子
	S2_Table table;
	//蛋
	S2_FireEgg fireEgg;
	//鱼
	S2_Fish fish;
	//米饭
	S2_Rice rice;
	//蛋糕
	S2_Cake cake;
	//汤
	S2_Soup soup;
	
	public Layer2Bo(Layer2 layer){
		this.layer=layer;
	}
	@Override
	public void refresh(float dt) {
		AudioManager.playEffect(R.raw.s_touch_1);
		Scene scene = Scene.make();
		scene.addChild(new Layer2());
		Director.getInstance().replaceScene(scene);
	}
	/**
	 * 加标题
	 */
	public void addTitle(){
		title = Title.make(1,-100, 300, 120);
		layer.addChild(title);
	}
	/**
	 * 加椅子
	 */
	public void addChair(){
		chair = new S2_Chair(this,Textures.s2, WYRect.make(155, 161, 122, 115),400, -100);
		layer.addChild(chair); 
	}
	/**
	 * 加熊猫
	 */
	public void addPanda(){
		// Starts above the screen at y=650, beyond the 480-high design space.
		panda = new S2_Panda(this,Textures.s2, WYRect.make(748, 312, 188, 212),400, 650);
		layer.addChild(panda);
	}
	/**
	 * 加桌子
	 */
	public void addTable(){
		table = new S2_Table(Textures.s2, WYRect.make(0, 312, 558, 169),-300, 150);
		layer.addChild(table);
	}
	/**
	 * 加蛋
	 */
	public void addFireEgg(){
		// Reads this.panda now; it is not re-read if addPanda runs later.
		fireEgg = new S2_FireEgg(this.panda,Textures.s2, WYRect.make(110, 0, 93, 32),-100, 180);
		layer.addChild(fireEgg);
	}
	/**
	 * 加鱼
	 */
	public void addFish(){
		fish = new S2_Fish(this.panda,Textures.s2, WYRect.make(672, 0, 160, 68),-100, 130);
		layer.addChild(fish);
	}
	/**
	 * 加米饭
	 */
	public void addRice(){
		rice = new S2_Rice(this.panda,Textures.s2, WYRect.make(315, 0, 118, 65), -100, 190);
		layer.addChild(rice);
	}
	/**
	 * 加蛋糕
	 */
	public void addCake(){
		// The cake and soup start right of the screen at x=900, while the egg, fish and rice start
		// left at x=-100.
		cake = new S2_Cake(this.panda,Textures.s2, WYRect.make(604, 69, 150, 82),900, 190);
		layer.addChild(cake);
	}
	/**
	 * 加汤
	 */
	public void addSoup(){
		soup = new S2_Soup(this.panda,Textures.s2, WYRect.make(0, 161, 154, 91),900, 142);
		layer.addChild(soup);
	}
}
