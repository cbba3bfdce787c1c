/*
 * Raster op combining source and pattern with bitwise OR; output is ignored.
 */
package com.lanrobex.mfconverter.raster;

class Rop3SrcPaint implements Rop3Operation {
    public int getColor(int srcColor, int pattern, int outColor) {
        return srcColor | pattern;
    }
}
