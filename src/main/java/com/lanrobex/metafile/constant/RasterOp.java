/*
 * Maps binary raster-operation codes 0x01 to 0x10 to enum constants through a static HashMap that
 * is filled once when the class initializes.
 */
package com.lanrobex.metafile.constant;

import java.util.HashMap;

public enum RasterOp {
	R2_BLACK(0x01),
	R2_NOTMERGEPEN(0x02),
	R2_MASKNOTPEN(0x03),
	R2_NOTCOPYPEN(0x04),
	R2_MASKPENNOT(0x05),
	R2_NOT(0x06),
	R2_XORPEN(0x07),
	R2_NOTMASKPEN(0x08),
	R2_MASKPEN(0x09),
	R2_NOTXORPEN(0x0A),
	R2_NOP(0x0B),
	R2_MERGENOTPEN(0x0C),
	R2_COPYPEN(0x0D),
	R2_MERGEPENNOT(0x0E),
	R2_MERGEPEN(0x0F),
	R2_WHITE(0x10);
	
	private static HashMap codeMap = new HashMap();
	private int code;
	
	RasterOp(int code) {
		this.code = code;
	}
	
	static {
		for (int i = 0, len = RasterOp.values().length; i < len; ++i) {
			RasterOp m = RasterOp.values()[i];
			codeMap.put(m.code, m);
		}
	}
	
	/**
	 * Returns null for any code outside 1 to 16, such as 0 or 0x11.
	 */
	public static RasterOp fromCode(int code) {
		return (RasterOp) codeMap.get(code);
	}
}
