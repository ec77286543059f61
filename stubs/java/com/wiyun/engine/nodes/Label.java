/* Stand-in for WiEngine (no rendering): a text label; its size is estimated as length * fontSize * 0.6 by fontSize. */
package com.wiyun.engine.nodes;

public class Label extends Node {
	private final String text;
	private final float fontSize;

	public Label(String text, float fontSize, String fontName, int style, float width) {
		this.text = text;
		this.fontSize = fontSize;
		setAnchor(0.5f, 0.5f);
	}

	public Label(String text, float fontSize, String fontPath, float width) {
		this(text, fontSize, fontPath, 0, width);
	}

	public static Label make(String text, float fontSize) {
		return new Label(text, fontSize, null, 0, 0);
	}

	public String getText() {
		return text;
	}

	@Override
	public float getWidth() {
		return text.length() * fontSize * 0.6f;
	}

	@Override
	public float getHeight() {
		return fontSize;
	}
}
