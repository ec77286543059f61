/*
 * Background music toggle sprite that keeps its on/off icon and the shared CommonData.musicIsOpen
 * flag in step. Each touch flips the flag. It then pauses, stops, resumes or starts music,
 * depending on whether music is playing at that moment.
 */
package com.ralbetec.babybus.base;

import android.view.MotionEvent;

import com.ralbetec.babybus.behaviour.R;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

public class SYBgMusicButton extends SYSprite implements Const {
 	CommonData commonData;
	Texture2D openTex;
	Texture2D closeTex;
 	public SYBgMusicButton(float x, float y, Texture2D on, Texture2D off) {
		super(on, x, y);
		this.openTex = on;
		this.closeTex = off;
		setTouchEnabled(true);
		setTouchPriority(20);
		setZOrder(200);
		//音乐标识为关闭时，停止背景音乐并显示关闭图标
		if (!CommonData.musicIsOpen) {
			AudioManager.stopBackgroundMusic();
			this.setTexture(off);
  		}
	}
 
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
			//如果当前是打开的而且音乐是播放着的，关闭音乐
			if (CommonData.musicIsOpen && AudioManager.isBackgroundPlaying()) {
			// 按下背景音乐按钮时关闭音乐
				this.setTexture(closeTex);
				AudioManager.pauseBackgroundMusic();
				CommonData.musicIsOpen = false;
			}
			//如果当前音乐是开的，然而 背景音乐没在播放
			else if(CommonData.musicIsOpen&&!AudioManager.isBackgroundPlaying()){
 				// 关闭声音，关闭声音的标识
				this.setTexture(closeTex);
				// Nothing is playing here, so the track is stopped instead of paused, and a later
				// touch takes the start-fresh branch.
				AudioManager.stopBackgroundMusic();
				CommonData.musicIsOpen = false;
			}else {
 				// 如果当前是关闭的而且背景音乐没播放着，则打开音乐
				if (!AudioManager.isBackgroundPlaying()) {
 					this.setTexture(openTex);
 					//判断当前如果应该播放的音乐选好了，根据选择的音乐播放
					if(CommonData.musicName==1){
						AudioManager.playBackgroundMusic(R.raw.s_bg_1);
					 }else if(CommonData.musicName==2){
					 	AudioManager.playBackgroundMusic(R.raw.s_bg_2);
					 }
	 				CommonData.musicIsOpen = true;
 				}else{
 					//当前是关闭的，而背景音乐在播放，恢复音乐
 					this.setTexture(openTex);
 					AudioManager.resumeBackgroundMusic();
					CommonData.musicIsOpen = true;
 				}
 			} 
				// The touch is consumed on every path.
				return true;
 	}
}
