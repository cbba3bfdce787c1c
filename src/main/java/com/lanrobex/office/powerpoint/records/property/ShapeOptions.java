/*
 * Decodes a shape option block: a 32-bit mask, then only the values whose mask bits are set, in a
 * fixed order that does not follow bit value. For example, 0x0080 comes before 0x0010, 0x0020 is a
 * 4-byte color and 0x100000 is a counted list. The constructor and parse perform the same walk,
 * and parse also returns the bytes used; the getters and has methods then read the stored fields.
 * A getter for a value whose bit was clear returns 0 or null, so callers test hasFlag first.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;
import com.lanrobex.office.powerpoint.format.binary.records.color.ColorRef;

/**
 * Values read from a byte block whose leading 32-bit mask tells which
 * of the optional fields follow.
 */
public final class ShapeOptions {

    /**
     * The mask is read first from the block, and every hasFlag call tests it, so it decides both
     * which fields are present and where each one starts.
     */
    private int flagBits;
    
    /**
     * One short shared by mask bits 0x01 to 0x08: it is read once if any of them is set, and
     * hasOptionBit1 to hasOptionBit8 test bits inside this short rather than the mask.
     */
    private short optionFlags;

    private short value0080;

    private short value0010;

    private short value0040;

    private ColorRef colorRef;

    private short value0800;

    private short value1000;

    private short value2000;

    private short value4000;

    private short value0100;

    private short value0400;

    private short value8000;

    private ComplexData complexData;

    private short value10000;

    private ShortFlags extraData;

    private short value200000;
    
    public ShapeOptions() {
    
    }
    
    public ShapeOptions(byte[] data, int start, int length) {

        flagBits = LittleEndianReader.readInt(data, start);
        
        int pos = start + 4;

        final boolean hasOptionBit1 = hasFlag(0x01);
        final boolean hasOptionBit2 = hasFlag(0x02);
        final boolean hasOptionBit4 = hasFlag(0x04);
        final boolean hasOptionBit8 = hasFlag(0x08);

        // Together the if and else-if read the shared short when any of bits 0x01, 0x02, 0x04 or
        // 0x08 is set, the same test parse makes in one condition; it takes 2 bytes in each such
        // case.
        if (hasOptionBit1 || hasOptionBit2 || hasOptionBit4) {
            optionFlags = LittleEndianReader.readShort(data, pos);
            pos += 2;
        } else if (hasOptionBit8) {
            optionFlags = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0080)) {
            value0080 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0010)) {
            value0010 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0040)) {
            value0040 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        // Bit 0x0020 holds four raw bytes, copied into their own array for ColorRef, so this field
        // advances the offset by 4 rather than 2.
        if (hasFlag(0x0020)) {
            byte[] b = new byte[4];

            System.arraycopy(data, pos, b, 0, 4);
            pos += 4;
            colorRef = new ColorRef(b);
        }

        if (hasFlag(0x0800)) {
            value0800 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x1000)) {
            value1000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x2000)) {
            value2000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x4000)) {
            value4000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0100)) {
            value0100 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0400)) {
            value0400 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x8000)) {
            value8000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        // The list is a short count followed by count pairs of shorts, 4 bytes per pair, so a
        // count of 3 takes 2 + 12 = 14 bytes. A negative count makes the array allocation throw.
        if (hasFlag(0x100000)) {
            short count = LittleEndianReader.readShort(data, pos);
            pos += 2;

            ComplexDataEntry[] entries = new ComplexDataEntry[count];

            for (short i = 0; i != count; i++) {
                short opCode = LittleEndianReader.readShort(data, pos);
                pos += 2;
                entries[i] = new ComplexDataEntry(opCode, LittleEndianReader.readShort(data, pos));
                pos += 2;
            }

            complexData = new ComplexData(count, entries);
        }

        if (hasFlag(0x10000)) {
            value10000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        // Any of the three bits 0x20000, 0x40000 and 0x80000 selects one shared short, which is
        // read once; the isExtraFlag methods query it through ShortFlags.
        if (hasFlag(0x20000) || hasFlag(0x40000) || hasFlag(0x80000)) {
            extraData = new ShortFlags(LittleEndianReader.readShort(data, pos));
            pos += 2;
        }

        // This is the last field, and nothing is read after it, so the offset is not advanced.
        if (hasFlag(0x200000)) {
            value200000 = LittleEndianReader.readShort(data, pos);
        }

    }

    /**
     * Reads the block at {@code start} and returns the number of bytes it takes.
     */
    public final int parse(byte[] data, int start) {

        flagBits = LittleEndianReader.readInt(data, start);
        
        int pos = start + 4; 
        // len grows in step with pos, so it ends as the count of bytes read. Mask 0xA1 (bits 0x01,
        // 0x20 and 0x80) reads the option short, value0080 and the 4-byte color, returning 4 + 2 +
        // 2 + 4 = 12.
        int len = 4;

        final boolean hasOptionBit1 = hasFlag(0x01);
        final boolean hasOptionBit2 = hasFlag(0x02);
        final boolean hasOptionBit4 = hasFlag(0x04);
        final boolean hasOptionBit8 = hasFlag(0x08);

        if (hasOptionBit1 || hasOptionBit2 || hasOptionBit4 || hasOptionBit8) {
            optionFlags = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x0080)) {
            value0080 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x0010)) {
            value0010 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x0040)) {
            value0040 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x0020)) {
            byte[] b = new byte[4];

            System.arraycopy(data, pos, b, 0, 4);
            pos += 4;
            len += 4;

            colorRef = new ColorRef(b);
        }

        if (hasFlag(0x0800)) {
            value0800 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x1000)) {
            value1000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x2000)) {
            value2000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x4000)) {
            value4000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x0100)) {
            value0100 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x0400)) {
            value0400 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x8000)) {
            value8000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x100000)) {
            short count = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;

            ComplexDataEntry[] entries = new ComplexDataEntry[count];

            for (short i = 0; i != count; i++) {
                short opCode = LittleEndianReader.readShort(data, pos);
                pos += 2;
                len += 2;
                entries[i] = new ComplexDataEntry(opCode, LittleEndianReader.readShort(data, pos));
                pos += 2;
                len += 2;
            }

            complexData = new ComplexData(count, entries);
        }

        if (hasFlag(0x10000)) {
            value10000 = LittleEndianReader.readShort(data, pos);
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x20000) || hasFlag(0x40000) || hasFlag(0x80000)) {
            extraData = new ShortFlags(LittleEndianReader.readShort(data, pos));
            pos += 2;
            len += 2;
        }

        if (hasFlag(0x200000)) {
            value200000 = LittleEndianReader.readShort(data, pos);
            // pos is not moved for this last short, but len still counts its 2 bytes so the
            // returned size includes it.
            len += 2;
        }
        
        return len;
    }

    /**
     * Tests bit 0x01 of the shared option short, not the mask; it is false when no option short
     * was read, since optionFlags then stays 0.
     */
    public final boolean hasOptionBit1() {
        return (optionFlags & 0x01) != 0;
    }

    public final boolean hasOptionBit2() {
        return (optionFlags & 0x02) != 0;
    }

    public final boolean hasOptionBit4() {
        return (optionFlags & 0x04) != 0;
    }

    public final boolean hasOptionBit8() {
        return (optionFlags & 0x08) != 0;
    }

    public final boolean hasValue0080() {
        return hasFlag(0x0080);
    }

    /**
     * True when any of mask bits 0x01 to 0x08 is set, which is the same condition under which the
     * option short was read.
     */
    public final boolean hasOptionFlags() {
        if (!hasFlag(0x01) && !hasFlag(0x02) && !hasFlag(0x04) && !hasFlag(0x08)) {
            return false;
        }
        return true;
    }

    public final short getValue0080() {
        return value0080;
    }

    public final short getValue0010() {
        return value0010;
    }

    public final short getValue0040() {
        return value0040;
    }

    public final short getValue0800() {
        return value0800;
    }

    public final short getValue1000() {
        return value1000;
    }

    public final short getValue2000() {
        return value2000;
    }

    public final short getValue4000() {
        return value4000;
    }

    public final short getValue0100() {
        return value0100;
    }

    public final short getValue0400() {
        return value0400;
    }

    public final short getValue8000() {
        return value8000;
    }

    public final ComplexData getComplexData() {
        return complexData;
    }

    public final short getValue10000() {
        return value10000;
    }

    public final ShortFlags getExtraData() {
        return extraData;
    }

    /**
     * extraData is null-checked because it is created only when one of mask bits 0x20000, 0x40000
     * or 0x80000 was set.
     */
    public final boolean isExtraFlag1() {
        return extraData != null && extraData.hasBit1();
    }

    public final boolean isExtraFlag2() {
        return extraData != null && extraData.hasBit2();
    }

    public final boolean isExtraFlag4() {
        return extraData != null && extraData.hasBit4();
    }

    public final short getValue200000() {
        return value200000;
    }
    
    /**
     * Public so callers can test any mask bit directly before relying on a getter, since absent
     * values read as 0 or null.
     */
    public final boolean hasFlag(int mask) {

        return (flagBits & mask) != 0;
    }

}
