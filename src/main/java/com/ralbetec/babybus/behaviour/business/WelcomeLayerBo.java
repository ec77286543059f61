/*
 * Builds the welcome screen from clouds, grass, flowers, a paged set of eight cards and a sound
 * button, each added to the WelcomeLayer given to the constructor. Flower and card regions come
 * from getWYRects, inherited from SYBo, which pairs a plist file with a texture and a list of
 * frame names. Unlike the per-screen classes, this one keeps no sprite in a field, so after an add
 * method returns only the layer holds the new nodes. Calling an add method twice places a second
 * set on the layer.
 */
package com.ralbetec.babybus.behaviour.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYPageControl;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.SoundBtn;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.layer.WelcomeLayer;
import com.ralbetec.babybus.behaviour.sprite.Cloud;
import com.ralbetec.babybus.behaviour.sprite.Flowers;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

/**
 * <欢迎页业务对象>
 * 
 */
public class WelcomeLayerBo extends SYBo {
    // 欢迎页
    WelcomeLayer layer;
    
    /**
     * 构造函数
     * 
     * @param layer
     * 
     */
    public WelcomeLayerBo(WelcomeLayer layer) {
        this.layer = layer;
    }
    
    /**
     * 处理点击
     * 
     * @param x
     * @param y
     * 
     */
    public void handleTouch(float x, float y) {
        
    }
    
    /**
     * 添加云
     * 
     */
    public void addCloud() {
        // The two clouds move in opposite directions, one with flyL2R(60) and the other with
        // flyR2L(30).
        Cloud cloud1 = new Cloud(0.9f, 0f, 430f);
        layer.addChild(cloud1);
        cloud1.flyL2R(60);
        
        Cloud cloud2 = new Cloud(0.5f, 800f, 455f);
        layer.addChild(cloud2);
        cloud2.flyR2L(30);
    }

    public void addGrass() {
        // Both grass sprites use the same 400 by 73 region at (0, 481) and differ only in their
        // first float, 200 against 600.
        SYSprite grass1 = new SYSprite(Textures.welcome, WYRect.make(0, 481, 400, 73), 200f, 36f);
        layer.addChild(grass1);

        SYSprite grass2 = new SYSprite(Textures.welcome, WYRect.make(0, 481, 400, 73), 600f, 36f);
        layer.addChild(grass2);
    }

    public void addFlowers() {
        // The code below reads entries 0 through 7 in the order the names are listed. If the
        // returned array holds fewer than eight rects, those lookups throw
        // ArrayIndexOutOfBoundsException.
        WYRect[] flowerRects = this.getWYRects(
                "img/welcome/flower.plist",
                Textures.flower, new String[] { "flower1.png", "flower2.png",
                        "flower3.png", "flower4.png", "flower5.png",
                        "flower6.png", "flower7.png", "flower8.png" });
        // All eight flowers use 0f as their second float, and flowerRects[i] pairs with the
        // (i+1)th name. The first floats are 0, 50, 90 and 110 for flowers one to four, then 700,
        // 650, 720 and 790 for flowers five to eight.
        Flowers flower1 = new Flowers(Textures.flower, flowerRects[0], 0f, 0f);
        layer.addChild(flower1);
        
        Flowers flower2 = new Flowers(Textures.flower, flowerRects[1], 50f, 0f);
        layer.addChild(flower2);

        Flowers flower3 = new Flowers(Textures.flower, flowerRects[2], 90f, 0f);
        layer.addChild(flower3);

        Flowers flower4 = new Flowers(Textures.flower, flowerRects[3], 110f, 0f);
        layer.addChild(flower4);

        Flowers flower5 = new Flowers(Textures.flower, flowerRects[4], 700f, 0f);
        layer.addChild(flower5);

        Flowers flower6 = new Flowers(Textures.flower, flowerRects[5], 650f, 0f);
        layer.addChild(flower6);
        
        Flowers flower7 = new Flowers(Textures.flower, flowerRects[6], 720f, 0f);
        layer.addChild(flower7);

        Flowers flower8 = new Flowers(Textures.flower, flowerRects[7], 790f, 0f);
        layer.addChild(flower8);
    }

    /**
     * cardPage is passed unchanged to SYPageControl.make along with the eight cards.
     */
    public void addCards(int cardPage) {
        // Each plist describes four frames of its own texture. Cards one to four come from card1
        // and cards five to eight from card2, so each array must hold at least four rects.
        WYRect[] card1Rects = this.getWYRects(
                "img/welcome/card1.plist",
                Textures.card1, new String[] { "card1.png", "card2.png",
                        "card3.png", "card4.png" });

        WYRect[] card2Rects = this.getWYRects(
                "img/welcome/card2.plist",
                Textures.card2, new String[] { "card5.png", "card6.png",
                        "card7.png", "card8.png" });

        // Each card must be built from the texture its rects were read against. Mixing card1 rects
        // with the card2 texture would cut the wrong region.
        Sprite card1 = (Sprite) Sprite.make(Textures.card1, card1Rects[0]).autoRelease();
        Sprite card2 = (Sprite) Sprite.make(Textures.card1, card1Rects[1]).autoRelease();
        Sprite card3 = (Sprite) Sprite.make(Textures.card1, card1Rects[2]).autoRelease();
        Sprite card4 = (Sprite) Sprite.make(Textures.card1, card1Rects[3]).autoRelease();
        Sprite card5 = (Sprite) Sprite.make(Textures.card2, card2Rects[0]).autoRelease();
        Sprite card6 = (Sprite) Sprite.make(Textures.card2, card2Rects[1]).autoRelease();
        Sprite card7 = (Sprite) Sprite.make(Textures.card2, card2Rects[2]).autoRelease();
        Sprite card8 = (Sprite) Sprite.make(Textures.card2, card2Rects[3]).autoRelease();
        // The sprite array order card1 to card8 sets the page order, and the returned PageControl
        // is attached to the layer like any other node.
        PageControl pc = SYPageControl.make(layer,
                new Sprite[] { card1, card2, card3, card4, card5, card6, card7, card8 }, cardPage);
        layer.addChild(pc);
    }

    /**
     * 添加声音按钮
     * 
     */
    public void addSoundBtn() {
        SoundBtn btn = SoundBtn.make(Textures.sound_on, Textures.sound_off, 740f, 435f);
        // The second argument to addChild is a z order of 50, higher than the z order of the nodes
        // this class adds without one, so the button stacks above them.
        layer.addChild(btn, 50);
    }
}
