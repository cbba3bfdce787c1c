/*
 * Raster op keeping only the pattern bits that are clear in the source.
 */
package com.lanrobex.mfconverter.raster;

class Rop3SrcErase implements Rop3Operation {
    public int getColor(int srcColor, int pattern, int outColor) {
        return pattern & ~srcColor;
    }
}
