/*
 * Runs the bedtime scene. The add methods create the title, star, quilt, pillow and panda, and
 * most slide in over 2 seconds with elastic easing. Input flows handleTouch, then handleMove, then
 * handleEnd, and they share movedNode, the drag offset, the touch-down point and three tap flags.
 * A touch picks one node, a move drags it and cancels the tap once it travels more than 10 units,
 * and an end acts only on a surviving tap. The star tap toggles a dark overlay, the panda tap
 * calls zizz, and a bubble tap starts a pop that removePaopao finishes through poppingList.
 */
package com.ralbetec.babybus.behaviour.business;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.LanguageUtil;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.layer.Layer1;
import com.ralbetec.babybus.behaviour.sprite.S1_Panda;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class Layer1Bo extends BehaviourBo {
	
	/**
	 * The node picked by the last handleTouch, or null when nothing was hit; handleMove drags it.
	 */
	Node movedNode;
	
	//标题
	SYSprite title;
	//被子
	SYSprite beizi;
	//泡泡
	SYSprite zizz;
	//正在爆的泡泡，先戳的在前
	List<SYSprite> poppingList = new ArrayList<SYSprite>();
	//星星
	SYSprite star;
	//熊猫
	S1_Panda panda;
	//枕头
	SYSprite zengtou;
	ColorLayer blackLayer;
	Layer1 layer;
	
	/**
	 * Each flag is set on touch-down, cleared by a move past the 10-unit threshold, and consumed
	 * in handleEnd.
	 */
	boolean clickStar=false;
	boolean clickPanda=false;
	boolean clickPaopao=false;
	//熊猫是否在被子里
	boolean inQuilt=true;
	public Layer1Bo(Layer1 layer){
		this.layer=layer;
	}
	@Override
	public void refresh(float dt) {
		AudioManager.playEffect(R.raw.s_touch_1);
		Scene scene = Scene.make();
		scene.addChild(new Layer1());
		Director.getInstance().replaceScene(scene);
	}
	/**
	 * 加枕头
	 */
	public void addZengtou()
	{
		// Starts at y=580, above the 480-high design space, and drops to y=360.
		zengtou = new SYSprite(Textures.s1,WYRect.make(694, 0, 286, 173),360, 580);
		layer.addChild(zengtou);
		MoveTo moveTo = (MoveTo)MoveTo.make(2f,zengtou.getPositionX(),zengtou.getPositionY(),zengtou.getPositionX(),360f).autoRelease();
		
		EaseElasticInOut ease=(EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease();
		zengtou.runAction(ease);
	}
	/**
	 * 加熊猫
	 */
	public void addPanda()
	{
		// Starts at x=-150, off-screen left, and is not animated here.
		panda = new S1_Panda(Textures.s1,WYRect.make(223, 174, 258, 299), -150, 270);
		layer.addChild(panda);
	}
	/**
	 * 加被子
	 */
	public void addBeizi()
	{
		// Starts below the screen at y=-100 and rises to y=100.
		beizi = new SYSprite(Textures.s1,WYRect.make(0, 174, 222, 191), 360, -100);
		layer.addChild(beizi);
		MoveTo moveTo = (MoveTo)MoveTo.make(2f,beizi.getPositionX(),beizi.getPositionY(),beizi.getPositionX(),100f).autoRelease();
		EaseElasticInOut ease=(EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease();
		beizi.runAction(ease);
	}
	/**
	 * 加星星
	 */
	public void addStar()
	{
		star = new SYSprite(Textures.s1,WYRect.make(348, 0, 85, 75), 900, 360);
		// z-order 98 keeps the star, like the title at 99, above the black overlay that handleEnd
		// adds at 90.
		layer.addChild(star,98);
		MoveTo moveTo = (MoveTo)MoveTo.make(2f,star.getPositionX(),star.getPositionY(),600f,star.getPositionY()).autoRelease();
		EaseElasticInOut ease=(EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease();
		star.runAction(ease);
		// Loops between two frames, switching every 0.4 seconds.
		star.playAnimate(0.4f, new WYRect[]{WYRect.make(348, 0, 85, 75),WYRect.make(260, 0, 87, 73)}, true);
	}
	/**
	 * 加标题
	 */
	public void addTitle()
	{
		WYRect wyrect = getTitleWyRect();
		title = new SYSprite(Textures.title,wyrect, -100, 160);
		layer.addChild(title,99);
		MoveTo moveTo = (MoveTo)MoveTo.make(2f,title.getPositionX(),title.getPositionY(),120,title.getPositionY()).autoRelease();
		EaseElasticInOut ease=(EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease();
		title.runAction(ease);
	}
	private WYRect getTitleWyRect() {
		// Stays null for any language that is not Chinese, English or Japanese.
		WYRect wyrect=null;
		//判断是否是中文
		if(LanguageUtil.isChinese()){
			//判断繁简体 
			if(LanguageUtil.isChinese_FAN()){
				wyrect = WYRect.make(330, 294, 165, 98);
			}else{
				wyrect = WYRect.make(0, 0, 162, 110);
			}
		}else if(LanguageUtil.isEnglish()){
			wyrect = WYRect.make(0, 0, 162, 98);
		}else if(LanguageUtil.isJapanese()){
			wyrect = WYRect.make(0, 0, 162, 98);
		}
		return wyrect;
	}
	//拖动偏移和触摸起点
	float disX=0;
	float disY=0;
	/**
	 * Touch-down point used by handleMove to tell a tap from a drag.
	 */
	float startX=0;
	float startY = 0;
	/**
	 * Checks run in priority order: title, star, bubble, quilt, panda, then pillow. The first hit
	 * wins, so a touch where the quilt overlaps the panda picks the quilt.
	 */
	public void handleTouch(float x, float y) {
		startX=x;
		startY=y;
		//点击了标题
		if (title != null && title.hitTest(x, y)) {
			AudioManager.playEffect(R.raw.s1_title);
			movedNode = title;
		} else if (star != null && star.hitTest(x, y)) {//点击了星星
			AudioManager.playEffect(R.raw.s_touch_2);
			clickStar = true;
			movedNode = star;
		} else if(zizzClicked(x,y)!=null)
		{
			clickPaopao=true;
			// Repeats the lookup; nothing changed since the test, so it returns the same bubble.
			zizz = zizzClicked(x, y);
			movedNode = zizz;
			
		} else if (beizi != null && beizi.hitTest(x, y)) {//点击了被子
			AudioManager.playEffect(R.raw.s_touch_1);
			movedNode =beizi;
		} else if(panda!=null&&panda.hitTest(x, y)){
			clickPanda = true;
			movedNode = panda;
		} else if (zengtou!=null&&zengtou.hitTest(x, y)) {
			AudioManager.playEffect(R.raw.s_touch_1);
			movedNode = zengtou;
		}else{
			movedNode = null;
		}
		
		if(movedNode!=null){
			// The offset keeps the grab point under the finger. For example, a touch at (400, 300)
			// on a node at (360, 280) gives (40, 20), so a move to (500, 300) places the node at
			// (460, 280).
			disX = x - movedNode.getPositionX();
			disY = y - movedNode.getPositionY();
			
			//选中动画
			if(movedNode.getPointer()!=star.getPointer())
			{
				// Grows by 5% over 0.05 seconds, then runs the reverse back to the original scale.
				ScaleBy scaleBy = (ScaleBy) ScaleBy.make(0.05f, 1.05f).autoRelease();
				Sequence seq = Sequence.make(scaleBy, (ScaleBy)scaleBy.reverse().autoRelease());
				movedNode.runAction(seq); 
			}
		}
		
	}
	/**
	 * Returns the first bubble in layer.zizzlist that contains the point. It returns null when the
	 * list is null, empty or nothing is hit.
	 */
	public SYSprite zizzClicked(float x,float y)
	{
		
		if (layer.zizzlist != null && layer.zizzlist.size() > 0)
		{
			for(int i=0;i<layer.zizzlist.size();i++)
			{
				SYSprite zizz = layer.zizzlist.get(i);
				if(zizz.hitTest(x, y)){
					return zizz;
				}
			}
		}
		return null;
	}
	public void handleMove(float x, float y) {
		// For example, starting at (100, 100), a move to (105, 112) exceeds 10 on y and cancels
		// all taps, so handleEnd then does nothing.
		if (Math.abs(x - startX) > 10f || Math.abs(y - startY) > 10f){
			clickStar = false;
			clickPanda = false;
			clickPaopao = false;
		} 
		
		if (movedNode != null) {
			// Dragging the panda or the quilt re-tests warmth, which needs both to exist.
			movedNode.setPosition(x - disX, y - disY);
			// The panda counts as warm while a point 80 units below its position lies inside the
			// quilt's bounding box. inQuilt makes the shiver sound play only once per exit.
			if (movedNode.getPointer()==panda.getPointer()||movedNode.getPointer()==beizi.getPointer()) {
				//被子区域
				WYPoint point = beizi.convertToNodeSpace(panda.getPositionX(), panda.getPositionY()-80f);
				// feelWarm or feelCold is called on every move event while either is dragged, not
				// only when the state changes.
				if(beizi.getBoundingBox().containsPoint(point)){
					inQuilt=true;
					panda.feelWarm();
				}else{
					if(inQuilt){
						AudioManager.playEffect(R.raw.s1_fadou);
						inQuilt = false;
					}
					panda.feelCold();	
				}
			}
		}
	
	}
	
	
	
	/**
	 * Acts only if a tap flag survived the move checks. The branches are tried in order star,
	 * panda, then bubble.
	 */
	public void handleEnd(float x, float y) {
		 if(clickStar) {
			if (blackLayer == null) {
				
				 // Black at alpha 180 of 255 dims everything below z-order 90; a second star tap
				 // removes it and clears the field.
				 blackLayer = (ColorLayer)ColorLayer.make(WYColor4B.make(0, 0, 0, 180)).autoRelease(true);
				 layer.addChild(blackLayer,90);
			} else {
				layer.removeChild(blackLayer, true);
				blackLayer = null;
			}
			clickStar = false;
		}else if (clickPanda && panda.isEnabled()) {
			panda.zizz(layer);
			clickPanda = false;
		} else if(zizz!=null&&clickPaopao) {
			//爆泡被戳效果
			AudioManager.playEffect(R.raw.s_explode);
			// Two frames at 0.1 seconds each, so the pop shows for 0.2 seconds before the
			// callback.
			Animate animate = zizz.getAnimate( 0.1f,new WYRect[] {
						WYRect.make(104, 0, 77, 70), WYRect.make(182, 0, 77, 70) });
			//泡泡被戳方法回调
			CallFunc cf = (CallFunc)CallFunc.make(this, "removePaopao").autoRelease();
			// removePaopao is named by string. It runs after the animation, and the 0.3-second
			// delay follows it.
			Sequence seq=(Sequence)Sequence.make(animate,cf,(DelayTime)DelayTime.make(.3f).autoRelease()).autoRelease(); 
			zizz.runAction(seq);
			// Appended after the action starts; removePaopao takes from the front, matching pops
			// in the order they began.
			poppingList.add(zizz);
			clickPaopao=false;
		}
	}
	/**
	 * Every pop runs as long, so the bubble whose pop has ended is the oldest one popped. A bubble
	 * popped again while popping is already gone at its second call.
	 */
	public void removePaopao() {
		SYSprite zizz = poppingList.remove(0);
		if(zizz.getParent()!=null){
			zizz.getParent().removeChild(zizz, true);
			// Dropping it from layer.zizzlist keeps zizzClicked from hitting a removed bubble.
			layer.zizzlist.remove(zizz);
		}
	}
}
