/*
 * Raster op returning the bitwise inverse of the current output color, ignoring source and
 * pattern.
 */
package com.lanrobex.mfconverter.raster;

class Rop3PatInvert implements Rop3Operation {
    public int getColor(int srcColor, int pattern, int outColor) {
        return ~outColor;
    }
}
