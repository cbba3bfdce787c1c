/*
 * Raster op returning the bitwise inverse of the source color; pattern and output are ignored.
 */
package com.lanrobex.mfconverter.raster;

class Rop3DstInvert implements Rop3Operation {
	@Override
	public int getColor(int srcColor, int pattern, int outColor) {
		return ~srcColor;
	}
}
