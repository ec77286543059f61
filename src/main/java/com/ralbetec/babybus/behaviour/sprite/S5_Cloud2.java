/*
 * Second draggable level-five cloud that eases to x 660 at its starting height, so it settles
 * apart from the other cloud. A touch that hits it plays a sound, stores the finger's offset from
 * its position and gives a short scale pulse. Each move places it at the finger point minus that
 * offset. It has no tap threshold and does nothing on release.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.behaviour.R;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 * 第五关可拖动的云朵
 */
public class S5_Cloud2 extends SYSprite {
        /**
         * Offset saved at the last hit so a drag does not snap the cloud's position to the finger.
         */
        float disX=0,disY=0;//手指和精灵的位置距离差
    public S5_Cloud2(Texture2D tex, WYRect rgn, float x, float y) {
        super(tex, rgn, x, y);
        MoveTo moveTo=(MoveTo) MoveTo.make(2.0f,getPositionX(),getPositionY(),660,getPositionY()).autoRelease();
        runAction((EaseElasticInOut) EaseElasticInOut.make(moveTo).autoRelease());
        setTouchEnabled(true);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        WYPoint p=Director.getInstance().convertToGL(event.getX(),event.getY());
        if (hitTest(p.x,p.y)){
            AudioManager.playEffect(R.raw.s_touch_1);
            disX=p.x-getPositionX();
            disY=p.y-getPositionY();
            ScaleBy scaleBy=(ScaleBy) ScaleBy.make(0.05f,1.05f).autoRelease();
            // Scales by 1.05 over 0.05 seconds and then runs the reversed action, so repeated
            // touches do not make the cloud grow.
            Sequence sequence=Sequence.make(scaleBy, (ScaleBy) scaleBy.reverse().autoRelease());
            runAction(sequence);
        }
        return true;
    }

    @Override
    public boolean wyTouchesMoved(MotionEvent event) {
        WYPoint p= Director.getInstance().convertToGL(event.getX(),event.getY());
        // Keeps the point grabbed at touch start under the finger.
        setPosition(p.x-disX,p.y-disY);
        return true;
    }
}
