/*
 * Decodes a block that starts with a 32-bit mask and carries only the values whose bits are set,
 * in a fixed order: 0x01, 0x02, 0x04, 0x40, 0x20, then 0x0200. The constructor and parse share
 * this walk, and parse also sums the byte count it returns. The last field is a counted list of
 * ints whose size is read from the data itself, so the block length is known only after that count
 * is read.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;

/**
 * Values read from a byte block whose leading 32-bit mask tells which
 * of the optional fields follow.
 */
public final class GeometryProperties {

    private int flagBits;

    private ShortValue shortValue;

    private short value0002;

    private short value0004;

    private short value0040;

    private int intValue;

    private IntArrayValue intArrayValue;
    
    public GeometryProperties() {
    
    }
    
    public GeometryProperties(byte[] data, int start, int length) {

        flagBits = LittleEndianReader.readInt(data, start);

        int pos = start + 4;

        if (hasFlag(0x01)) {
            shortValue = new ShortValue(LittleEndianReader.readShort(data, pos));
            pos += 2;
        }

        if (hasFlag(0x02)) {
            value0002 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x04)) {
            value0004 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        // Bit 0x40 is read ahead of 0x20, so a block with both bits set has the short before the
        // int; reordering these checks would shift every later offset.
        if (hasFlag(0x40)) {
            value0040 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x20)) {
            intValue = LittleEndianReader.readInt(data, pos);
            pos += 4;
        }

        // The list holds a 4-byte count followed by that many 4-byte ints. A negative count makes
        // the array allocation throw NegativeArraySizeException.
        if (hasFlag(0x0200)) {
            int length2 = LittleEndianReader.readInt(data, pos);
            pos += 4;

            int[] values = new int[length2];

            for (int i = 0; i != length2; i++) {
                values[i] = LittleEndianReader.readInt(data, pos);
                pos += 4;
            }

            intArrayValue = new IntArrayValue(length2, values);
        }

    }
    
    /**
     * Reads the block at {@code start} and returns the number of bytes it takes.
     */
    public final int parse(byte[] data, int start) {
        flagBits = LittleEndianReader.readInt(data, start);
        
        int pos = start + 4;
        int len = 4;

        if (hasFlag(0x01)) {
            shortValue = new ShortValue(LittleEndianReader.readShort(data, pos));
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x02)) {
            value0002 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x04)) {
            value0004 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x40)) {
            value0040 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x20)) {
            intValue = LittleEndianReader.readInt(data, pos);
            pos += 4;
            len += 4;
        }

        // Example: mask 0x0201 with a stored count of 2 gives 4 for the mask, 2 for the 0x01
        // short, 4 for the count and 8 for the two ints, so 18 bytes are returned.
        if (hasFlag(0x0200)) {
            int length = LittleEndianReader.readInt(data, pos);
            pos += 4;
            len += 4;

            int[] values = new int[length];

            for (int i = 0; i != length; i++) {
                values[i] = LittleEndianReader.readInt(data, pos);
                pos += 4;
                len += 4;
            }

            intArrayValue = new IntArrayValue(length, values);
        }
        
        return len;
    }    
    
    private boolean hasFlag(int f) {

        return (flagBits & f) != 0 ? true : false;
    }    

}
