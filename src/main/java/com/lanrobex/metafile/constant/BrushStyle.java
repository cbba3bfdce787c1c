/*
 * Maps integer brush-style codes 0 through 9 to enum constants; fromCode scans every value in
 * order and returns null when no code matches.
 */
package com.lanrobex.metafile.constant;

public enum BrushStyle {
	BS_SOLID(0),
	BS_NULL(1),
	BS_HATCHED(2),
	BS_PATTERN(3),
	BS_INDEXED(4),
	BS_DIBPATTERN(5),
	BS_DIBPATTERNPT(6),
	BS_PATTERN8X8(7),
	BS_DIBPATTERN8X8(8),
	BS_MONOPATTERN(9);
	
	private int code;
	
	BrushStyle(int code) {
		this.code = code;
	}
	
	public static BrushStyle fromCode(int code) {
		for (BrushStyle b : BrushStyle.values()) {
			if (b.code == code) {
				return b;
			}
		}
		return null;
	}
}
