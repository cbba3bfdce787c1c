/*
 * Raster op returning the pattern value unchanged, ignoring source and output.
 */
package com.lanrobex.mfconverter.raster;

class Rop3SrcCopy implements Rop3Operation {
    public int getColor(int srcColor, int pattern, int outColor) {
        return pattern;
    }
}
