/*
 * Sets up the sixth screen's sprites and restarts the screen on request. Layer6 calls the add
 * methods, and each one builds one sprite from the s6 texture, keeps it in a field and attaches it
 * to the layer. S6_Bathtub and S6_Pengtou are given a reference to this object. Because panda and
 * washCloth are public, sprites holding that reference can reach them, but those two stay null
 * until addPanda and addWashcloth have run.
 */
package com.ralbetec.babybus.behaviour.business;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.layer.Layer6;
import com.ralbetec.babybus.behaviour.sprite.S6_Bathtub;
import com.ralbetec.babybus.behaviour.sprite.S6_Panda;
import com.ralbetec.babybus.behaviour.sprite.S6_Pengtou;
import com.ralbetec.babybus.behaviour.sprite.S6_Soup;
import com.ralbetec.babybus.behaviour.sprite.S6_WashCloth;
import com.ralbetec.babybus.behaviour.sprite.Title;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

/**
 * 第六屏的业务逻辑
 * 
 */
public class Layer6Bo extends BehaviourBo {
    // 标题
    Title title;
    // 浴缸
    S6_Bathtub bathtub;
    // 熊猫
    public S6_Panda panda;
    // 喷头
    S6_Pengtou pengtou;
    // 香皂
    S6_Soup soup;
    // 抹布
    public S6_WashCloth washCloth;
    // 页面
    Layer6 layer;

    /**
     * 构造函数
     * 
     * @param layer
     * 
     */
    public Layer6Bo(Layer6 layer) {
        this.layer = layer;
    }

    /**
     * Stops the mouse effect first so it cannot outlive the screen. Then it plays the touch sound
     * and replaces the scene with a freshly built Layer6.
     */
    @Override
    public void refresh(float delta) {
        // 停止播放音效
        AudioManager.stopEffect(R.raw.s6_mouse);
        AudioManager.playEffect(R.raw.s_touch_1);
        // 切换场景
        Scene s = Scene.make();
        s.addChild(new Layer6());
        Director.getInstance().replaceScene(s);
    }

    /**
     * 添加浴缸
     * 
     */
    public void addBathtub() {
        // The bathtub receives this object as its first argument, which gives it access to the
        // public fields.
        bathtub = new S6_Bathtub(this, Textures.s6, WYRect.make(0, 94, 448, 180), -300f, 120f);
        this.layer.addChild(bathtub);
    }

    /**
     * 添加熊猫
     * 
     */
    public void addPanda() {
        panda = new S6_Panda(Textures.s6, WYRect.make(449, 94, 222, 264), 380f, 680f);
        this.layer.addChild(panda);

    }

    /**
     * 添加喷头
     * 
     */
    public void addPengtou() {
        // Like the bathtub, this sprite is handed this object.
        pengtou = new S6_Pengtou(this, Textures.s6, WYRect.make(0, 626, 157, 309), -300f, 300f);
        this.layer.addChild(pengtou);
    }

    /**
     * 添加香皂
     * 
     */
    public void addSoup() {
        soup = new S6_Soup(Textures.s6, WYRect.make(117, 0, 52, 33), 900f, 70f);
        // The sprite is scaled by 1.5 from its 52 by 33 region, so it draws at about 78 by 50.
        soup.setScale(1.5f);
        this.layer.addChild(soup);
    }

    /**
     * 添加抹布
     * 
     */
    public void addWashcloth() {
        washCloth = new S6_WashCloth(Textures.s6, WYRect.make(568, 0, 49, 93), -200f, 120f);
        this.layer.addChild(washCloth);
    }

    /**
     * 添加标题
     * 
     */
    public void addTitle() {
        // The first argument is 5 here, one more than on the fifth screen.
        title = Title.make(5, 900f, 320f, 620f);
        this.layer.addChild(title);
    }

}
