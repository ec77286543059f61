/*
 * Drives the level-three panda, which slides in, can be dragged and reacts to taps. A tap is a
 * touch that begins on the panda and moves no more than 10 pixels. When a tap is released below
 * and to the right of the panda's position it drops toilet paper; anywhere else it calls poop. The
 * poop's stool calls breath when it lands, and the breath puff calls removeBreak when it fades.
 * tapCount is reset every 3 seconds; a sixth tap inside a window shows a blocked pose and locks
 * touch for one second through a one-shot timer that calls start.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer3Bo;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 第三关的熊猫精灵类
 */
public class S3_Panda extends SYSprite {
    /**
     * Taps counted since the last reset by s3panda; reaching 6 triggers the blocked pose.
     */
    int tapCount = 0;
    /**
     * Offset from the panda's position to the finger at touch start, so a drag keeps the grabbed
     * point under the finger.
     */
    float disX = 0;
    float disY = 0;
    /**
     * Touch start point, compared in wyTouchesMoved to tell a tap from a drag.
     */
    float startX = 0, startY = 0;
    /**
     * Set by the sixth tap so that the following tap release only removes children instead of
     * pooping; cleared on that release.
     */
    public boolean an = false;
    Layer3Bo bo;
    /**
     * True while the current touch began on the panda and has stayed within 10 pixels of where it
     * started.
     */
    boolean clicked = false;
    public Timer timer;
    TargetSelector ts;
    /**
     * Puff sprite from the latest breath call; removeBreak removes it together with every other
     * child.
     */
    public Sprite breath;
    public S3_Panda(Layer3Bo l, Texture2D tex, WYRect rgn, float x, float y) {
        super(tex, rgn, x, y);
        this.bo = l;
        setScale(0.9f, 0.9f);
        // Eases horizontally to x 446 over 2 seconds at the starting height; a later
        // stopAllActions cuts this short.
        MoveTo moveTo = (MoveTo) MoveTo.make(2.0f, getPositionX(), getPositionY(), 446, getPositionY()).autoRelease();
        runAction((EaseElasticInOut) EaseElasticInOut.make(moveTo).autoRelease());
        setTouchEnabled(true);
        // Calls s3panda every 3 seconds, so taps are counted in fixed windows rather than a
        // sliding one.
        ts = new TargetSelector(this, "s3panda(float)", new Object[]{3f});
        schedule(ts, 3f);
    }


    public void poop() {
        AudioManager.playEffect(R.raw.s3_stool);
        // Stopping first keeps an unfinished entrance or earlier movement from running alongside
        // the new frames.
        stopAllActions();
        playAnimate(0.8f, new WYRect[]{WYRect.make(337, 481, 172, 241), WYRect.make(510, 481, 172, 243)});
        // The stool starts 20 left and 100 below the panda's position and lives on shitLayer, so
        // later drags of the panda leave it behind.
        SYSprite shit = new SYSprite(Textures.s3, WYRect.make(929, 481, 87, 77));
        shit.setPosition(getPositionX() - 20, getPositionY() - 100);
        bo.shitLayer.addChild(shit);
        ScaleTo scaleTo = (ScaleTo) ScaleTo.make(1, 0.6f, 0.3f).autoRelease();
        // Target is closeStool's position raised by 15, with x shifted by a random multiple of 10
        // so repeated stools do not land exactly on top of each other.
        MoveTo move1 = (MoveTo) MoveTo.make(1, shit.getPositionX(), shit.getPositionY(), bo.closeStool.getPositionX() + com.wiyun.engine.utils.Utilities.rand(5) * 10, bo.closeStool.getPositionY() + 15).autoRelease();
        Spawn spawn = (Spawn) Spawn.make(move1, scaleTo).autoRelease();
        // After the 1-second move and shrink, breath runs on the panda.
        CallFunc cf = (CallFunc) CallFunc.make(this, "breath").autoRelease();
        shit.runAction((Sequence) Sequence.make(spawn, cf).autoRelease());

    }

    public void breath() {
        AudioManager.playEffect(R.raw.s3_expiration);
        breath = (Sprite) Sprite.make(Textures.s3, WYRect.make(125, 481, 38, 24)).autoRelease();
        // Placed in the panda's own coordinates, at 1.2 times its width and half its height, so it
        // moves with the panda.
        breath.setPosition(getWidth() * 12 / 10, getHeight() / 2);
        addChild(breath);
        FadeOut fade1 = (FadeOut) FadeOut.make(1).autoRelease();
        MoveBy move1 = (MoveBy) MoveBy.make(1, 20, -20).autoRelease();
        Spawn spawn = (Spawn) Spawn.make(move1, fade1).autoRelease();
        // After drifting 20 right and 20 down while fading for 1 second, removeBreak clears it.
        CallFunc cf = (CallFunc) CallFunc.make(this, "removeBreak").autoRelease();
        breath.runAction((Sequence) Sequence.make(spawn, cf).autoRelease());
    }

    public void removeBreak() {
        // Removes every child of the panda, not only the breath sprite.
        removeAllChildren(true);
    }

    public void toiletPaper(float x, float y) {
        AudioManager.playEffect(R.raw.s_touch_2);
        // The paper appears 70 right and 100 below the panda's position on shitLayer, independent
        // of the panda's own children.
        SYSprite shit = new SYSprite(Textures.s3, WYRect.make(872, 481, 56, 37));
        shit.setScale(0.9f, 0.9f);
        shit.setPosition(getPositionX() + 70, getPositionY() - 100);
        bo.shitLayer.addChild(shit);
        // Starting at scale 0 lets the 2-second ScaleTo grow it in from nothing.
        shit.setScale(0);
        ScaleTo scaleTo = (ScaleTo) ScaleTo.make(2, 0, 1).autoRelease();
        // The paper drifts about 80 right and 100 down, each distance plus a random multiple of
        // 10.
        MoveBy move1 = (MoveBy) MoveBy.make(2, com.wiyun.engine.utils.Utilities.rand(3) * 10 + 80, com.wiyun.engine.utils.Utilities.rand(3) * 10 - 100).autoRelease();
        Spawn spawn = (Spawn) Spawn.make(move1, scaleTo).autoRelease();
        shit.runAction(spawn);
    }

    public void s3panda(float dt) {
        // Timer callback; the dt argument is ignored.
        tapCount = 0;
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
        startX = p.x;
        startY = p.y;
        if (hitTest(p.x, p.y)) {
            clicked = true;
            disX = p.x - getPositionX();
            disY = p.y - getPositionY();
            tapCount++;
            System.out.println("qqqqq");
            // Sixth tap in the current window: stop movement, show the blocked-pose rect, disable
            // touch and reset the count.
            if (tapCount >= 6) {
                stopAllActions();
                setTextureRect(WYRect.make(683, 481, 188, 263));
                tapCount = 0;
                AudioManager.playEffect(R.raw.ao);
                setTouchEnabled(false);
                // The one-shot timer calls start after 1 second to re-enable touch and restore the
                // normal rect.
                timer=new Timer(new TargetSelector(this,"start(float)",new Object[]{0f}),1);
                timer.setOneShot(true);
                Scheduler.getInstance().schedule(timer);
                an = true;
                System.out.println("23232323");
            }
        }

        return true;
    }
    /**
     * Timer target for the sixth-tap lockout; restores touch and the standing texture rect.
     */
    public void start(float dt){
        setTouchEnabled(true);
        setTextureRect(WYRect.make(164, 481, 172, 243));
        System.out.println("chenzhehanshibendfarndghdgfdgdgh");
    }

    @Override
    public boolean wyTouchesMoved(MotionEvent event) {
        WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
        // Moving more than 10 pixels on either axis turns the touch into a drag, so its release no
        // longer counts as a tap.
        if (Math.abs(p.x - startX) > 10 || Math.abs(p.y - startY) > 10) {
            clicked = false;
        }
        setPosition(p.x - disX, p.y - disY);
        return true;
    }

    @Override
    public boolean wyTouchesEnded(MotionEvent event) {
        WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
        if (clicked) {
       // The release of the sixth tap lands here, because an was just set, so it causes no poop or
       // paper.
       if(an){
           removeBreak();
       } else if (p.y < getPositionY() && p.x > getPositionX()) {
            toiletPaper(getPositionX() + 15, getPositionY() - 20);
        } else {
            poop();
        }
            // an is only cleared on a tap release; if the sixth tap turns into a drag, an stays
            // set until the next tap.
            an=false;
        }

        return true;
    }


}
