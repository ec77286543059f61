package com.ralbetec.babybus.behaviour.sprite;

import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * 第五关可拖动的太阳: taps and drags like the cloud, but slides in from the left.
 */
public class S5_Sun extends S5_Cloud1 {
    public S5_Sun(Texture2D tex, WYRect rgn, float x, float y) {
        super(tex, rgn, x, y);
        // Replaces the cloud's slide: elastic to x = 100 over 2 seconds, keeping its y.
        stopAllActions();
        MoveTo moveTo=(MoveTo) MoveTo.make(2.0f,getPositionX(),getPositionY(),100,getPositionY()).autoRelease();
        runAction((EaseElasticInOut) EaseElasticInOut.make(moveTo).autoRelease());
    }
}
