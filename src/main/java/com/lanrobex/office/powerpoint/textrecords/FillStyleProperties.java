/*
 * Decodes one fill style from a 4-byte presence mask followed only by the fields whose mask bit is
 * set. The constructor and readFrom parse the same layout. readFrom also returns the bytes
 * consumed, which lets FillStyleWrapper chain it behind its own mask and lets FillStyleArrayAtom
 * step from one entry to the next. Fields whose bit is clear keep their zero or null default.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.core.binary.util.BinaryReader;

public final class FillStyleProperties {
    private int presentFlags;
    private FillTypeRef fillType;
    private short fillBlipId;
    private short lineColorIndex;
    private short fillOpacity;
    private int fillColor;
    private ColorArray colorArray;

    public FillStyleProperties() {
    }

    public FillStyleProperties(byte[] data, int offset, int length) {
        int pos = offset;
        this.presentFlags = BinaryReader.readInt(data, offset);
        pos += 4;
        if (hasFlag(1)) {
            fillType = new FillTypeRef(BinaryReader.readShort(data, pos));
            pos += 2;
        }
        if (hasFlag(2)) {
            fillBlipId = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(4)) {
            lineColorIndex = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        // Bit 64 (opacity) is read before bit 32 (color), so the stream order is not the bit
        // order, and swapping these checks would misalign every later field.
        if (hasFlag(64)) {
            fillOpacity = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(32)) {
            fillColor = BinaryReader.readInt(data, pos);
            pos += 4;
        }
        // The color array is a 4-byte count followed by that many 4-byte colors; a count of 3
        // takes 4 + 3*4 = 16 bytes, and a negative count makes the array allocation throw
        // NegativeArraySizeException.
        if (hasFlag(512)) {
            final int maxSize = BinaryReader.readInt(data, pos);
            pos += 4;
            final int[] colors = new int[maxSize];
            for (int i = 0; i != maxSize; ++i) {
                colors[i] = BinaryReader.readInt(data, pos);
                pos += 4;
            }
            colorArray = new ColorArray(maxSize, colors);
        }
    }

    /**
     * Returns the bytes consumed; for example, mask 0x21 (bits 1 and 32) reads the mask (4), the
     * fill type (2) and the color (4), for a total of 10.
     */
    public final int readFrom(byte[] data, int offset) {
        int read = 0;
        int pos = offset;
        this.presentFlags = BinaryReader.readInt(data, offset);
        read += 4;
        pos += 4;
        if (hasFlag(1)) {
            fillType = new FillTypeRef(BinaryReader.readShort(data, pos));
            read += 2;
            pos += 2;
        }
        if (hasFlag(2)) {
            fillBlipId = BinaryReader.readShort(data, pos);
            read += 2;
            pos += 2;
        }
        if (hasFlag(4)) {
            lineColorIndex = BinaryReader.readShort(data, pos);
            read += 2;
            pos += 2;
        }
        if (hasFlag(64)) {
            fillOpacity = BinaryReader.readShort(data, pos);
            read += 2;
            pos += 2;
        }
        if (hasFlag(32)) {
            fillColor = BinaryReader.readInt(data, pos);
            read += 4;
            pos += 4;
        }
        // Same layout as in the constructor, and read grows by 4 for the count plus 4 per color.
        if (hasFlag(512)) {
            final int maxSize = BinaryReader.readInt(data, pos);
            read += 4;
            pos += 4;
            final int[] colors = new int[maxSize];
            for (int i = 0; i != maxSize; ++i) {
                colors[i] = BinaryReader.readInt(data, pos);
                read += 4;
                pos += 4;
            }
            colorArray = new ColorArray(maxSize, colors);
        }
        return read;
    }

    private boolean hasFlag(int flag) {
        return (presentFlags & flag) != 0;
    }
}
