package com.lanrobex.office.drawing.util;

/**
 * The same as com.lanrobex.office.awt.Color, under the name the drawing callers use.
 */
public class Color extends com.lanrobex.office.awt.Color {

	private static final long serialVersionUID = 1L;

	public Color(int r, int g, int b, int a) {
		super(r, g, b, a);
	}

	public Color(int r, int g, int b) {
		super(r, g, b);
	}

	public Color(int argb, boolean hasAlpha) {
		super(argb, hasAlpha);
	}
}
