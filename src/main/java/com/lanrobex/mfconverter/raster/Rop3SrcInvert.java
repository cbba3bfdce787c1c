package com.lanrobex.mfconverter.raster;

class Rop3SrcInvert implements Rop3Operation {
    public int getColor(int srcColor, int pattern, int outColor) {
        // XORs all 32 bits of srcColor and pattern. outColor is ignored.
        return srcColor ^ pattern;
    }
}
