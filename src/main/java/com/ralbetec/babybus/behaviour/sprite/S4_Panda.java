/*
 * Drives the level-four panda, which slides to x 200 and can be dragged. Where a touch lands
 * relative to the panda's position decides the action. A tap released inside a band 80 to 250
 * below the panda's position makes it fart; pressing anywhere else starts peeing for as long as
 * the finger stays down. Peeing uses two schedules set up in wyTouchesBegan: one spawns droplets
 * that arc toward bo.urinePool, the other replays the pee sound every 1.9 seconds. wyTouchesEnded
 * cancels both on every release. The shared Layer4Bo supplies the title sprite, whose rect is
 * swapped by language, and the layer and pool used by the droplets.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.behaviour.base.RemoveSelfCallBack;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.LanguageUtil;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer4Bo;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.JumpBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 第四关的熊猫精灵：点在下身位置时放屁，其他位置按住时尿尿
 */
public class S4_Panda extends SYSprite {
    float disX = 0, disY = 0;//手指和熊猫的位置距离差
    /**
     * Touch start point; moving more than 10 pixels away from it clears clicked.
     */
    float startX = 0, startY = 0;
    boolean clicked = false;
    Layer4Bo bo;
    /**
     * Droplet schedule; it is replaced on each touch that starts peeing and unscheduled on
     * release.
     */
    TargetSelector ts;
    /**
     * Sound-repeat schedule created by playPeeSound and cancelled by stopPeeSound.
     */
    TargetSelector ts1;

    public S4_Panda(Layer4Bo l, Texture2D tex, WYRect rgn, float x, float y) {
        super(tex, rgn, x, y);
        this.bo = l;
        MoveTo moveTo = (MoveTo) MoveTo.make(2.0f, getPositionX(), getPositionY(), 200, getPositionY()).autoRelease();
        runAction((EaseElasticInOut) EaseElasticInOut.make(moveTo).autoRelease());
        setTouchEnabled(true);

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
            // Example: with the panda at y 300 the fart band is 50 < y < 220, so a touch at y 260
            // starts peeing and a touch at y 150 does not.
            if (!(p.y < getPositionY()-80&&p.y>getPositionY()-250)) {//不在放屁的位置时尿尿
                ts = new TargetSelector(this, "pee(float)", new Object[]{0f});
                // Adds a droplet every 0.007 seconds while the finger stays down.
                schedule(ts, 0.007f);
                playPeeSound();
            }
        }
        return true;
    }

    //尿尿时播放尿尿声音
    public void playPeeSound() {
        AudioManager.playEffect(R.raw.s4_urine);
        // Replaying every 1.9 seconds keeps the sound going during a long hold.
        ts1 = new TargetSelector(this, "playPee(float)", new Object[]{0f});
        this.schedule(ts1, 1.9f);
    }

    //手指离开屏幕停止尿尿，停止尿尿的声音
    public void stopPeeSound() {
        AudioManager.stopEffect(R.raw.s4_urine);
        // ts1 stays null until peeing has started at least once, hence the check.
        if (ts1 != null) {
            unschedule(ts1);
        }

    }

    //定时重复播放尿尿的声音
    public void playPee(float dt) {
        AudioManager.playEffect(R.raw.s4_urine);
    }

    /**
     * 小便精灵的添加
     */
    public void pee(float dt) {
        SYSprite peeBox = new SYSprite(Textures.s4, WYRect.make(382, 481, 5, 5));
        // The droplet starts 40 right and 80 below the panda's position, on bo.layer at z 2, so it
        // is not a child of the panda.
        peeBox.setPosition(getPositionX() + 40, getPositionY() - 80);
        bo.layer.addChild(peeBox, 2);
        // The offsets are measured from the panda, not from the droplet, so the droplet ends 5
        // left of and 60 below the pool's position, arcing 50 high in a single 1-second jump.
        JumpBy jumpBy = (JumpBy) JumpBy.make(1, bo.urinePool.getPositionX() - getPositionX() - 45, bo.urinePool.getPositionY() - getPositionY() + 20, 50, 1).autoRelease();
        peeBox.runAction(jumpBy);
        jumpBy.setCallback(new RemoveSelfCallBack(peeBox));//此动画结束后自动删除精灵
    }

    @Override
    public boolean wyTouchesMoved(MotionEvent event) {
        WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
        if (Math.abs(p.x - startX) > 10 || Math.abs(p.y - startY) > 10) {
            clicked = false;
        }
        // A drag keeps the point grabbed at touch start under the finger.
        setPosition(p.x - disX, p.y - disY);
        return true;
    }

    @Override
    public boolean wyTouchesEnded(MotionEvent event) {
        WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
        if (clicked) {
            if (p.y < getPositionY()-80&&p.y>getPositionY()-250) {  //手指触摸的位置在熊猫的下屁股的位置时，能够放屁
                fart();  //放屁
            } else {
                // Outside the band, a tap release restores the title's normal rect for the current
                // language; if no language check matches, the title is left unchanged.
                if (LanguageUtil.isChinese()) {
                    if (LanguageUtil.isChinese_FAN()) {
                        bo.title.setTextureRect(WYRect.make(165, 98, 165, 98));
                    } else {
                        bo.title.setTextureRect(WYRect.make(0, 111, 162, 110));
                    }

                } else if (LanguageUtil.isEnglish()) {
                    // English and Japanese share the same rect.
                    bo.title.setTextureRect(WYRect.make(0, 99, 162, 98));
                } else if (LanguageUtil.isJapanese()) {
                    bo.title.setTextureRect(WYRect.make(0, 99, 162, 98));
                }


            }

        }
        // This cleanup runs on every release, tap or drag, so peeing and its sound stop as soon as
        // the finger lifts.
        if (ts != null) {
            unschedule(ts);
        }
        if (ts1 != null) {
            stopPeeSound();
        }

        return true;
    }

    /**
     * 放屁：播放声音，更换标题，显示屁的气泡
     */

    public void fart() {
        // Stopping first makes repeated taps restart the sound from the beginning.
        AudioManager.stopEffect(R.raw.s4_fart);
        AudioManager.playEffect(R.raw.s4_fart);  //放屁声音
        // Same language order as wyTouchesEnded, but choosing the fart title rects.
        if (LanguageUtil.isChinese()) {
            if (LanguageUtil.isChinese_FAN()) {
                bo.title.setTextureRect(WYRect.make(165, 196, 165, 98));
            } else {
                bo.title.setTextureRect(WYRect.make(163, 111, 162, 110));
            }
        } else if (LanguageUtil.isEnglish()) {
            bo.title.setTextureRect(WYRect.make(163, 99, 162, 98));

        } else if (LanguageUtil.isJapanese()) {
            bo.title.setTextureRect(WYRect.make(163, 99, 162, 98));
        }
        Sprite fart = (Sprite) Sprite.make(Textures.s4, WYRect.make(801, 0, 87, 77)).autoRelease(); //放屁的气泡
        fart.setScale(0);
        // The bubble is a child of the panda at 40% of its width and 15% of its height, so it
        // follows drags.
        fart.setPosition(getWidth() * 40 / 100, getHeight() * 15 / 100);
        addChild(fart);
        //屁的气泡帧动画
        Animation animation = (Animation) new Animation(0, 0f).autoRelease();
        animation.addFrame(0.3f, WYRect.make(801, 0, 87, 77), WYRect.make(889, 0, 87, 77));
        Animate animate = (Animate) Animate.make(animation).autoRelease();
        // Flips between the two 87x77 frames every 0.3 seconds for as long as the bubble exists.
        Action action = (Action) RepeatForever.make(animate).autoRelease();
        fart.runAction(action);
        // Over 1 second the bubble drifts 80 left and 40 down while growing from scale 0 to 1,
        // then fades for 1 second, and the callback removes it.
        MoveTo move = (MoveTo) MoveTo.make(1, fart.getPositionX(), fart.getPositionY(), fart.getPositionX() - 80, fart.getPositionY() - 40).autoRelease();
        ScaleTo scaleTo = (ScaleTo) ScaleTo.make(1, 0, 0, 1, 1).autoRelease();
        Spawn spawn = (Spawn) Spawn.make(move, scaleTo).autoRelease();
        FadeOut fadeOut = (FadeOut) FadeOut.make(1).autoRelease();
        Sequence sequence = (Sequence) Sequence.make(spawn, fadeOut).autoRelease();
        fart.runAction(sequence);
        sequence.setCallback(new RemoveSelfCallBack(fart));
        // Second overlay, anchored at its top middle and placed at 92% of the panda's height, so
        // growing scaleY from 0 to 1 over 2 seconds extends it downward; it is removed when the
        // scaling ends.
        Sprite han = (Sprite) Sprite.make(Textures.s4, WYRect.make(0, 481, 164, 121)).autoRelease();
        han.setAnchor(0.5f, 1f);
        han.setScaleY(0);
        ScaleTo scaleTo1 = (ScaleTo) ScaleTo.make(2, 1, 0, 1, 1).autoRelease();
        han.runAction(scaleTo1);
        han.setPosition(getWidth() * 50 / 100, getHeight() * 92 / 100);
        addChild(han);
        scaleTo1.setCallback(new RemoveSelfCallBack(han));

    }


}
