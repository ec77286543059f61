/*
 * Sets up the eighth screen, five panda sprites and a title, and restarts it on request. Each
 * panda constructor takes only this object, so the panda's texture, region and placement are
 * decided inside its own class. title is public, so anything holding this object can reach the
 * title once addTitle has run; before that it is null.
 */
package com.ralbetec.babybus.behaviour.business;

import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.layer.Layer8;
import com.ralbetec.babybus.behaviour.sprite.S8_Panda1;
import com.ralbetec.babybus.behaviour.sprite.S8_Panda2;
import com.ralbetec.babybus.behaviour.sprite.S8_Panda3;
import com.ralbetec.babybus.behaviour.sprite.S8_Panda4;
import com.ralbetec.babybus.behaviour.sprite.S8_Panda5;
import com.ralbetec.babybus.behaviour.sprite.Title;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;

/**
 * 第八屏的业务逻辑
 * 
 */
public class Layer8Bo extends BehaviourBo {
    // 熊猫1
    S8_Panda1 panda1;
    // 熊猫2
    S8_Panda2 panda2;
    // 熊猫3
    S8_Panda3 panda3;
    // 熊猫4
    S8_Panda4 panda4;
    // 熊猫5
    S8_Panda5 panda5;
    // 标题
    public Title title;
    // 页面
    Layer8 layer;

    /**
     * 构造函数
     * 
     * @param layer
     * 
     */
    public Layer8Bo(Layer8 layer) {
        this.layer = layer;
    }

    /**
     * Unlike the other screens, this one stops no effect before restarting. It only plays the
     * touch sound and swaps in a fresh Layer8.
     */
    @Override
    public void refresh(float delta) {
        AudioManager.playEffect(R.raw.s_touch_1);
        // 切换场景
        Scene s = Scene.make();
        s.addChild(new Layer8());
        Director.getInstance().replaceScene(s);
    }

    /**
     * 添加熊猫1
     * 
     */
    public void addPanda1() {
        // Only this object is passed in, so S8_Panda1 can reach the public title through it.
        panda1 = new S8_Panda1(this);
        this.layer.addChild(panda1);
    }

    /**
     * 添加熊猫2
     * 
     */
    public void addPanda2() {
        panda2 = new S8_Panda2(this);
        this.layer.addChild(panda2);
    }

    /**
     * 添加熊猫3
     * 
     */
    public void addPanda3() {
        panda3 = new S8_Panda3(this);
        this.layer.addChild(panda3);
    }

    /**
     * 添加熊猫4
     * 
     */
    public void addPanda4() {
        panda4 = new S8_Panda4(this);
        this.layer.addChild(panda4);
    }

    /**
     * 添加熊猫5
     * 
     */
    public void addPanda5() {
        panda5 = new S8_Panda5(this);
        this.layer.addChild(panda5);
    }

    /**
     * 添加标题
     * 
     */
    public void addTitle() {
        // The first argument is 7, continuing the 4, 5, 6 run of the earlier screens.
        title = Title.make(7, -100f, 320f, 200f);
        this.layer.addChild(title);
    }

}
