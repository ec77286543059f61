/*
 * Draggable urine pool that eases to x 440 at its starting height when created. A touch that hits
 * the pool plays a sound, records the finger's offset and briefly pulses the pool. Moving the
 * finger then repositions the pool so the grabbed point stays under the finger. Unlike the pandas,
 * it has no tap-versus-drag threshold and no release handling.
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

//小便盆类
public class S4_UrinePool extends SYSprite {
    float disX = 0, disY = 0;//手指和小便盆的位置距离差
    //构造函数
    public S4_UrinePool(Texture2D tex, WYRect rgn, float x, float y) {
        super(tex, rgn, x, y);
        // 弹性平滑移动到x为440的位置
        MoveTo moveTo = (MoveTo) MoveTo.make(2.0f, getPositionX(), getPositionY(), 440, getPositionY()).autoRelease();
        runAction((EaseElasticInOut) EaseElasticInOut.make(moveTo).autoRelease());
        setTouchEnabled(true);

    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
        if (hitTest(p.x, p.y)) {
            AudioManager.playEffect(R.raw.s_touch_1);
            disX = p.x - getPositionX();
            disY = p.y - getPositionY();
            //小便盆被触摸时放大的效果，提示可触发
            ScaleBy scaleBy = (ScaleBy) ScaleBy.make(0.05f, 1.05f).autoRelease();
            Sequence sequence = Sequence.make(scaleBy, (ScaleBy) scaleBy.reverse().autoRelease());
            runAction(sequence);
        }
        return true;
    }

    @Override
    public boolean wyTouchesMoved(MotionEvent event) {
        WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
        // Position is the finger point minus the offset recorded at the last hit.
        setPosition(p.x - disX, p.y - disY);
        return true;
    }
}
