package com.lanrobex.mfconverter.raster;

/**
 * One raster operation on 32-bit colours: the destination, the source and the brush colour in,
 * the new destination colour out.
 */
public interface Rop3Operation
{
	public int getColor(int srcColor, int pattern, int outColor);
}
