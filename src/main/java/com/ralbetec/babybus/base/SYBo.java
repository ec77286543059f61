package com.ralbetec.babybus.base;

import android.util.Xml;

import com.ralbetec.babybus.box.BoxLayer1;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the layers' business objects: what every layer builds the same way.
 */
public class SYBo {

	/**
	 * Rects of the named frames of a texture atlas, in the names' order, read from its plist in
	 * assets (frames → name → frame "{{x,y},{w,h}}"). A name the plist lacks gives null.
	 */
	public WYRect[] getWYRects(String plist, Texture2D texture, String[] names) {
		Map<String, WYRect> frames = new HashMap<String, WYRect>();
		try {
			InputStream in = Director.getInstance().getContext().getAssets().open(plist);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			String name = null;
			String key = null;
			for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				// plist > dict > frames dict > name key, then name dict > frame key and string
				if (parser.getName().equals("key")) {
					key = parser.nextText();
					if (parser.getDepth() == 4) {
						name = key;
					}
				} else if (parser.getName().equals("string") && parser.getDepth() == 5 && "frame".equals(key)) {
					String[] n = parser.nextText().replaceAll("[{}\\s]", "").split(",");
					frames.put(name, WYRect.make(Float.parseFloat(n[0]), Float.parseFloat(n[1]),
							Float.parseFloat(n[2]), Float.parseFloat(n[3])));
				}
			}
			in.close();
		} catch (Exception e) {
			throw new RuntimeException("cannot read " + plist, e);
		}
		WYRect[] rects = new WYRect[names.length];
		for (int i = 0; i < names.length; i++) {
			rects[i] = frames.get(names[i]);
		}
		return rects;
	}

	/** A background cut from the texture, centred and behind everything else. */
	public void addBackground(Texture2D texture, WYRect rect, Layer layer) {
		layer.addChild(new SYSprite(texture, rect, 400, 240, true), -1);
	}

	/** The whole texture as a background, centred and behind everything else. */
	public void addBackground(Texture2D texture, Layer layer) {
		layer.addChild(new SYSprite(texture, 400, 240, true), -1);
	}

	/** A button at the top left that goes back to the box. */
	public void addReturnButton(Layer layer) {
		SYButton back = SYButton.make(Textures.btn_return, new TargetSelector(this, "returnBox(float)",
				new Object[] { 0f }), 60, 420);
		layer.addChild(back, 100);
	}

	public void returnBox(float dt) {
		Textures.loadBoxLayer1();
		Scene scene = Scene.make();
		scene.addChild(new BoxLayer1());
		Director.getInstance().replaceScene(scene);
	}
}
