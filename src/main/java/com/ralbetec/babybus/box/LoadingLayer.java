package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.util.ReflectUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Shows the loading image, then loads the game's textures and opens its first layer, both named
 * by class.
 */
public class LoadingLayer extends SYLayer {
	String layerClass;
	String resClass;

	public LoadingLayer(String layerClass, String resClass) {
		this.layerClass = layerClass;
		this.resClass = resClass;
		new SYBo().addBackground(BoxTextures.loading, this);
		// One frame later, so the loading image is up while the textures load.
		scheduleOnce(new TargetSelector(this, "load(float)", new Object[] { 0f }));
	}

	public void load(float dt) throws Exception {
		ReflectUtil.invokeStaticMethod(resClass, "loadWelcome", new Object[0]);
		Scene scene = Scene.make();
		scene.addChild((Layer) Class.forName(layerClass).newInstance());
		Director.getInstance().replaceScene(scene);
	}
}
