/*
 * Hosts the WiEngine OpenGL surface as a full-screen activity, keeps the screen bright with a wake
 * lock, and forwards pause and resume to two analytics agents and the Director. The first scene is
 * not built in onCreate but lazily in onSurfaceChanged, and only on its first call. It uses the
 * launchFlag read from the launching intent to choose between a loading layer and the first box
 * layer. Volume keys step the music stream by one. onKeyDown reports every key as handled, so the
 * default Activity key handling, such as back, does not run.
 */
package com.ralbetec.babybus.behaviour;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.ResUtil;
import com.ralbetec.babybus.box.BoxLayer1;
import com.ralbetec.babybus.box.BoxTextures;
import com.ralbetec.babybus.box.LoadingLayer;
import com.ralbetec.babybus.box.bo.AssistantBo;
import com.ralbetec.babybus.box.bo.RestBo;
import com.ralbetec.babybus.share.ShareSDKUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

public class Main extends Activity implements Director.IDirectorLifecycleListener{
	static{
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
		System.loadLibrary("wisound");
		System.loadLibrary("box2d");
	}
	protected Scene mScene;
	/**
	 * Guards createScene so it runs once, even though onSurfaceChanged can be called again when
	 * the surface is resized.
	 */
	private boolean mStarted;
	WYGLSurfaceView surfaceView;
	PowerManager.WakeLock wakeLock;
	/**
	 * Set in onCreate from the intent extra "launchFlag", which defaults to false, and read later
	 * by createScene.
	 */
	public boolean launchFlag=false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ShareSDKUtil.init(this);
		// Window features must be requested before setContentView, which Android enforces by
		// throwing otherwise.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		surfaceView = new WYGLSurfaceView(this);
		setContentView(surfaceView);
		// Registers this activity so the Director calls onSurfaceChanged and the other lifecycle
		// callbacks below.
		Director.getInstance().addLifecycleListener(this);
		Director.getInstance().setScaleMode(1);
        // All scene coordinates are in this 800x480 design space; for example, the buttons at
        // (740, 420) sit near the top-right corner.
        Director.getInstance().setBaseSize(800, 480);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Director.setDefaultInDensity(metrics.density);
        
        PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
        // The lock is acquired here and released in onDestroy, so it is held for the activity's
        // whole life.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "goodev");
        wakeLock.acquire();
        
        launchFlag=getIntent().getBooleanExtra("launchFlag", false);
	}
	/**
	 * Called only from onSurfaceChanged, once the GL surface has reported its first size.
	 */
	protected void createScene() {
		mScene = Scene.make();
		AssistantBo.init();
		RestBo restbo=new RestBo();
        restbo.startCountTime();
        // With launchFlag set, a loading layer is built from two string resources; otherwise the
        // first box layer is shown directly.
        if(launchFlag){
        	BoxTextures.loadLoading();
	        LoadingLayer layer = new LoadingLayer(ResUtil.getValue(R.string.gotolayer),ResUtil.getValue(R.string.gotolayer_res));
			mScene.addChild(layer);
        }else{
        	Textures.loadBoxLayer1();
        	BoxLayer1 layer = new BoxLayer1();
			mScene.addChild(layer);
        }
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the wake lock taken in onCreate before the share SDK is torn down and the
		// Director ends.
		wakeLock.release();
		ShareSDKUtil.destroy(this);
		Director.getInstance().end();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		TCAgent.onPause(this);
		Director.getInstance().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
		Director.getInstance().resume();
	}

	@Override
	public void onDirectorEnded() {
		
	}

	@Override
	public void onDirectorPaused() {
	}

	@Override
	public void onDirectorResumed() {
	}

	@Override
	public void onDirectorScreenCaptured(String path) {
		
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		// Later surface changes skip this block, so the running scene is kept rather than rebuilt.
		if (!mStarted) {
			mStarted = true;
			createScene();
			Director.getInstance().runWithScene(mScene);
		}
	}

	@Override
	public void onSurfaceCreated() {
		
	}
	public void onSurfaceDestroyed() {
		
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Volume keys are handled by hand on the music stream, clamped to the range 0 through the
    	// stream maximum, with the system volume UI shown.
    	AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int index = 0;
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
        	index = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    		// At 0 the index stays 0, so pressing down at minimum re-applies 0 instead of going
    		// negative.
    		if (index > 0) {
    			--index;
    		}
    		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_SHOW_UI);
    	}else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP){
    		index = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    		if (index < maxVolume) {
    			++index;
    		}
    		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_SHOW_UI);
    	}
        // Returns true for every key code, not only the volume keys.
        return true;
    }
	
}
