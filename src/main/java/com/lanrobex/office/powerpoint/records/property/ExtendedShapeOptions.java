/*
 * Decodes a block made of a 32-bit mask followed only by the optional values whose mask bits are
 * set, and stores them in fields. The three-argument constructor and parse walk the same fields in
 * the same order. Parse also counts the bytes it consumes and returns that count, so a caller can
 * step to the next block.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;

/**
 * Values read from a byte block whose leading 32-bit mask tells which
 * of the optional fields follow.
 */
public final class ExtendedShapeOptions {
    
    private int flagBits;

    private short value800000;

    private short value2000000;

    private PairValue pairValue;    

    public ExtendedShapeOptions() {
    
    }
    
    public ExtendedShapeOptions(byte[] data, int start, int length) {

        // The mask must be read first because every later offset depends on which of its bits are
        // set.
        flagBits = LittleEndianReader.readInt(data, start);
        
        int pos = start + 4;

        if (hasFlag(0x800000)) {
            value800000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x2000000)) {
            value2000000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        // Bit 0x1000000 is checked after 0x2000000, so its two shorts sit behind that field when
        // both bits are set.
        if (hasFlag(0x1000000)) {
            this.pairValue = new PairValue(LittleEndianReader.readShort(data, pos),
                    LittleEndianReader.readShort(data, pos + 2));
        }

    }
    
    private boolean hasFlag(int f) {

        return (flagBits & f) != 0 ? true : false;

    }    
    
    /**
     * Reads the block at {@code start} and returns the number of bytes it takes.
     */
    public final int parse(byte[] data, int start) {
        flagBits = LittleEndianReader.readInt(data, start);
        
        int pos = start + 4;
        int len = 4;

        if (hasFlag(0x800000)) {
            value800000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x2000000)) {
            value2000000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x1000000)) {
            short first = LittleEndianReader.readShort(data, pos);
            short second = LittleEndianReader.readShort(data, pos + 2);
            // The pair holds two shorts, so 4 bytes are added; with all three bits set, parse
            // returns 4 + 2 + 2 + 4 = 12.
            len += 2;
            len += 2;

            this.pairValue = new PairValue(first, second);
        }
        
        return len;
    }    

}
