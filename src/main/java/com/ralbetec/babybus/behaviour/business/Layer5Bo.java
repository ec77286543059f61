/*
 * Builds the fifth screen's sprites and restarts the screen on request. Layer5 calls the add
 * methods, and each one creates one sprite, keeps it in a field and attaches it to that layer.
 * Most sprites are cut from the shared s5 texture; the umbrella uses its own umbrella texture and
 * no region. refresh throws the whole screen away by swapping in a new scene built around a fresh
 * Layer5, so no sprite state carries over. Each field stays null until its add method has run.
 */
package com.ralbetec.babybus.behaviour.business;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.layer.Layer5;
import com.ralbetec.babybus.behaviour.sprite.S5_Cloud1;
import com.ralbetec.babybus.behaviour.sprite.S5_Cloud2;
import com.ralbetec.babybus.behaviour.sprite.S5_Panda;
import com.ralbetec.babybus.behaviour.sprite.S5_Sand;
import com.ralbetec.babybus.behaviour.sprite.S5_Sun;
import com.ralbetec.babybus.behaviour.sprite.S5_Umbrella;
import com.ralbetec.babybus.behaviour.sprite.Title;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

/**
 * 第五屏的业务逻辑
 * 
 */
public class Layer5Bo extends BehaviourBo {
    // 动画精灵-太阳
    S5_Sun sun;
    // 标题
    Title title;
    // 云1
    S5_Cloud1 cloud1;
    // 云2
    S5_Cloud2 cloud2;
    // 沙滩
    S5_Sand sand;
    // 雨伞
    S5_Umbrella umbrella;
    // 熊猫
    S5_Panda panda;
    // 页面
    Layer5 layer;

    /**
     * 构造函数
     * 
     * @param layer
     * 
     */
    public Layer5Bo(Layer5 layer) {
        this.layer = layer;
    }

    /**
     * Restarts this screen from scratch. The drink effect is stopped first so it does not keep
     * playing over the new scene. Then the touch sound plays and a newly built Layer5 replaces the
     * current scene.
     */
    @Override
    public void refresh(float delta) {
        // 停止播放音效
        AudioManager.stopEffect(R.raw.s5_drink);
        AudioManager.playEffect(R.raw.s_touch_1);
        // 切换场景
        Scene s = Scene.make();
        s.addChild(new Layer5());
        Director.getInstance().replaceScene(s);
    }

    /**
     * 添加太阳
     * 
     */
    public void addSun() {
        // WYRect.make takes x, y, width and height within the texture, here a 113 by 118 region at
        // (279, 713). The two floats after it go to the sprite constructor. A second call adds
        // another sun, and the field keeps only the latest one.
        sun = new S5_Sun(Textures.s5, WYRect.make(279, 713, 113, 118), -100f, 400f);
        this.layer.addChild(sun);
    }

    /**
     * 添加云1
     * 
     */
    public void addCloud1() {
        cloud1 = new S5_Cloud1(Textures.s5, WYRect.make(801, 0, 134, 56), 900f, 360f);
        this.layer.addChild(cloud1);
    }

    /**
     * 添加云2
     * 
     */
    public void addCloud2() {
        cloud2 = new S5_Cloud2(Textures.s5, WYRect.make(0, 481, 120, 72), 900f, 290f);
        this.layer.addChild(cloud2);
    }

    /**
     * 添加沙滩
     * 
     */
    public void addSand() {
        sand = new S5_Sand(Textures.s5, WYRect.make(0, 713, 278, 53), 450f, -100f);
        this.layer.addChild(sand);
    }

    /**
     * 添加雨伞
     * 
     */
    public void addUmbrella() {
        // This is the only sprite here built without a WYRect; it passes the umbrella texture and
        // two floats straight to the constructor.
        umbrella = new S5_Umbrella(Textures.umbrella, 360f, 700f);
        this.layer.addChild(umbrella);
    }

    /**
     * 添加熊猫
     * 
     */
    public void addPanda() {
        panda = new S5_Panda(Textures.s5, WYRect.make(121, 481, 252, 231), 470f, 700f);
        this.layer.addChild(panda);
    }

    /**
     * 添加标题
     * 
     */
    public void addTitle() {
        // Title.make gets 4 on this screen, 5 on the sixth, 6 on the seventh and 7 on the eighth.
        title = Title.make(4, -100f, 240f, 100f);
        this.layer.addChild(title);
    }

}
