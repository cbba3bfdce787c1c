package com.lanrobex.mfconverter.raster;

class Rop3SrcInvert implements Rop3Operation {
    public int getColor(int srcColor, int pattern, int outColor) {
        // Inverts all 32 pattern bits. srcColor and outColor are ignored.
        return ~pattern;
    }
}
