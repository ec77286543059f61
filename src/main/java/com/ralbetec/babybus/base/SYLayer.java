package com.ralbetec.babybus.base;

import com.wiyun.engine.nodes.Layer;

/**
 * Base of the game's layers: an engine Layer in the 800x480 base space.
 */
public class SYLayer extends Layer {
}
