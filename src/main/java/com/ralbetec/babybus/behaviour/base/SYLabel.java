/*
 * Label subclass whose font size is multiplied by SCALE_X in three constructors; the x, y overload
 * also places the label at design coordinates times the scale factors.
 */
package com.ralbetec.babybus.behaviour.base;

import com.wiyun.engine.nodes.Label;

public class SYLabel extends Label implements Const {


	
	
	public SYLabel(String string, float fontSize,String fontName, int style,float width) {
		super(string, fontSize, fontName, style, width);
	}
	
	public SYLabel(String string, float fontSize,String fontPath,float width) {
		// A 20-point size becomes 32 on a 1280-wide screen, where SCALE_X is 1.6.
		super(string, fontSize * SCALE_X, fontPath, width);
		autoRelease();
	}
	
	public SYLabel(String string, float fontSize, float x,float y) {
		super(string, fontSize * SCALE_X, null, 0);
		autoRelease();
		setPosition(SCALE_X * x, SCALE_Y * y);
	}
	
	public SYLabel(String string ,float fontSize) {
		super(string, fontSize * SCALE_X, null, 0);
		autoRelease();
	}
	
	
	
	
}
