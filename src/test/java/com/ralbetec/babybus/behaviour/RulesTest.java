package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.LanguageUtil;
import com.ralbetec.babybus.base.util.ReflectUtil;
import com.ralbetec.babybus.box.bo.SharedPreBo;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;

import java.util.Locale;

public class RulesTest extends Game {
	// LanguageUtil: zh simplified, zh of TW/HK/MO or Hant traditional, en, ja, and others none
	@Test
	public void languageFollowsLocaleRegionAndScript() {
		Locale saved = Locale.getDefault();
		String[][] cases = { { "zh-CN", "zh" }, { "zh-TW", "zh-fan" }, { "zh-HK", "zh-fan" }, { "zh-MO", "zh-fan" },
				{ "zh-Hant", "zh-fan" }, { "en-US", "en" }, { "ja-JP", "ja" }, { "fr-FR", "" } };
		try {
			for (String[] c : cases) {
				Locale.setDefault(Locale.forLanguageTag(c[0]));
				assertEquals(c[0], c[1], (LanguageUtil.isChinese() ? "zh" : "") + (LanguageUtil.isChinese_FAN() ? "-fan" : "")
						+ (LanguageUtil.isEnglish() ? "en" : "") + (LanguageUtil.isJapanese() ? "ja" : ""));
			}
		} finally {
			Locale.setDefault(saved);
		}
	}

	// ReflectUtil loads a card by name and throws for a class that is not there; an unset int preference is 0
	@Test
	public void reflectionLoadsCardOrThrowsAndUnsetPreferenceIsZero() throws Exception {
		start(false);
		Textures.s3 = null;
		ReflectUtil.invokeStaticMethod("com.ralbetec.babybus.base.Textures", "loadCard", new Object[] { 2 });
		assertNotNull(Textures.s3);
		assertThrows(ClassNotFoundException.class,
				() -> ReflectUtil.invokeStaticMethod("com.ralbetec.babybus.base.NoTextures", "loadCard", new Object[] { 2 }));
		assertEquals(0, SharedPreBo.getValueInt(main, "never_set"));
	}

	// SYBo.getWYRects: rects in the names' order, null for a name the plist lacks
	@Test
	public void plistRectsFollowNamesOrder() {
		start(false);
		WYRect[] rects = new SYBo().getWYRects("img/welcome/flower.plist", Textures.flower,
				new String[] { "flower3.png", "flower1.png", "flower9.png" });
		assertEquals("WYRect(112.0, 0.0, 70.0, 140.0)", rects[0].toString());
		assertEquals("WYRect(0.0, 0.0, 60.0, 120.0)", rects[1].toString());
		assertNull(rects[2]);
	}

	// Titles: in every language branch each scene's title takes that language's frame (zh 162x110, scene 5's 112 high; zh-TW 165x98; en, ja 162x98)
	@Test
	public void titlesTakeTheLanguagesFrames() {
		Locale saved = Locale.getDefault();
		String[] tags = { "zh-CN", "zh-TW", "en-US", "ja-JP" };
		try {
			for (int l = 0; l < tags.length; l++) {
				Locale.setDefault(Locale.forLanguageTag(tags[l]));
				for (int i = 0; i < 8; i++) {
					openScene(i);
					WYRect rect = null;
					for (Node node : all()) {
						if (node instanceof Sprite && ((Sprite) node).getTexture() == Textures.title) {
							rect = ((Sprite) node).getTextureRect();
						}
					}
					assertEquals(tags[l] + " scene " + i, l == 1 ? 165 : 162, rect.width, 0);
					assertEquals(tags[l] + " scene " + i, l > 0 ? 98 : i == 4 ? 112 : 110, rect.height, 0);
				}
			}
		} finally {
			Locale.setDefault(saved);
		}
	}
}
