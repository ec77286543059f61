/*
 * Sets up the seventh screen's sprites and restarts the screen on request. Layer7 calls the add
 * methods, and each one builds one sprite from the s7 texture, stores it and attaches it to the
 * layer. S7_WashingTable and S7_Panda get a reference to this object. washingTable and panda are
 * public, so sprites holding that reference can reach each other through it once both add methods
 * have run; before that they are null.
 */
package com.ralbetec.babybus.behaviour.business;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.layer.Layer7;
import com.ralbetec.babybus.behaviour.sprite.S7_Panda;
import com.ralbetec.babybus.behaviour.sprite.S7_Soup;
import com.ralbetec.babybus.behaviour.sprite.S7_Towel;
import com.ralbetec.babybus.behaviour.sprite.S7_TowelStick;
import com.ralbetec.babybus.behaviour.sprite.S7_WashingTable;
import com.ralbetec.babybus.behaviour.sprite.Title;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

/**
 * 第七屏的业务逻辑
 * 
 */
public class Layer7Bo extends BehaviourBo {
    // 标题
    Title title;
    // 洗脸台
    public S7_WashingTable washingTable;
    // 熊猫
    public S7_Panda panda;
    // 香皂
    S7_Soup soup;
    // 毛巾杆
    S7_TowelStick towelStick;
    // 毛巾
    S7_Towel towel;
    // 页面
    Layer7 layer;

    /**
     * 构造函数
     * 
     * @param layer
     * 
     */
    public Layer7Bo(Layer7 layer) {
        this.layer = layer;
    }

    /**
     * Stops the s6_water effect, then plays the touch sound and replaces the scene with a fresh
     * Layer7, dropping every sprite on the current screen.
     */
    @Override
    public void refresh(float delta) {
        // 停止播放音效
        AudioManager.stopEffect(R.raw.s6_water);
        AudioManager.playEffect(R.raw.s_touch_1);
        // 切换场景
        Scene s = Scene.make();
        s.addChild(new Layer7());
        Director.getInstance().replaceScene(s);
    }

    /**
     * 添加洗脸台
     * 
     */
    public void addWashingTable() {
        // This object is passed in so the washing table can reach the public panda field.
        washingTable = new S7_WashingTable(this, Textures.s7, WYRect.make(675, 293, 220, 92), 1000f, 100f);
        this.layer.addChild(washingTable);
    }

    /**
     * 添加熊猫
     * 
     */
    public void addPanda() {
        // The panda also gets this object, which exposes the public washingTable field.
        panda = new S7_Panda(this, Textures.s7, WYRect.make(595, 0, 216, 292), -200f, 194f);
        this.layer.addChild(panda);
    }

    /**
     * 添加香皂
     * 
     */
    public void addSoup() {
        soup = new S7_Soup(Textures.s7, WYRect.make(0, 0, 52, 33), 900f, 80f);
        // The scale of 1.5 turns the 52 by 33 region into roughly 78 by 50 on screen, the same as
        // on the sixth screen.
        soup.setScale(1.5f);
        this.layer.addChild(soup);
    }

    /**
     * 添加毛巾杆
     * 
     */
    public void addTowelStick() {
        // The towel stick and the towel are created separately, and both pass 900f as their first
        // float.
        towelStick = new S7_TowelStick(Textures.s7, WYRect.make(379, 0, 167, 23), 900f, 350f);
        this.layer.addChild(towelStick);
    }

    /**
     * 添加毛巾
     * 
     */
    public void addTowel() {
        towel = new S7_Towel(Textures.s7, WYRect.make(547, 0, 47, 93), 900f, 320f);
        this.layer.addChild(towel);
    }

    /**
     * 添加标题
     * 
     */
    public void addTitle() {
        // The first argument is 6 here; the three floats differ from screen to screen.
        title = Title.make(6, 900f, 230f, 720f);
        this.layer.addChild(title);
    }

}
