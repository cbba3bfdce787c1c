/*
 * Decodes a text style block: a 32-bit mask, then only the values whose bits are set, in a fixed
 * order that interleaves the bits (0x02 before 0x01, 0x0100 before 0x0010, 0x0200 before 0x0020
 * and so on). Unlike the sibling classes it has only the constructor, so it reports no byte count.
 * Getters return 0 for values whose bits were clear.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;

/**
 * Values read from a byte block whose leading 32-bit mask tells which
 * of the optional fields follow.
 */
public final class TextStyleProperties {

    private int flagBits;

    private short value0002;

    private short value0001;

    private ComplexData complexData;

    private short value0008;

    private short value0100;

    private short value0010;

    private short value0200;

    private short value0020;

    private short value0400;

    private short value0040;

    private short value0800;

    private short value0080;

    private short value1000;

    public TextStyleProperties(byte[] data, int start, int length) {

        // The mask comes first because each later read position depends on which earlier bits are
        // set.
        flagBits = LittleEndianReader.readInt(data, start);

        int pos = start + 4;

        if (hasFlag(0x02)) {
            value0002 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x01)) {
            value0001 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        // Bit 0x04 carries a short count followed by count pairs of shorts, 4 bytes per pair, so a
        // count of 2 takes 2 + 8 = 10 bytes. A negative count makes the array allocation throw.
        if (hasFlag(0x04)) {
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

        if (hasFlag(0x08)) {
            value0008 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        // From here the order pairs a high bit with a low one: 0x0100 then 0x0010, 0x0200 then
        // 0x0020, up to 0x0800 then 0x0080. With only bits 0x0010 and 0x0100 set, value0100 is at
        // start + 4 and value0010 at start + 6.
        if (hasFlag(0x0100)) {
            value0100 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0010)) {
            value0010 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0200)) {
            value0200 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0020)) {
            value0020 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0400)) {
            value0400 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0040)) {
            value0040 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0800)) {
            value0800 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        if (hasFlag(0x0080)) {
            value0080 = LittleEndianReader.readShort(data, pos);
            pos += 2;
        }

        // 0x1000 is the last field, so the offset is not advanced after it.
        if (hasFlag(0x1000)) {
            value1000 = LittleEndianReader.readShort(data, pos);
        }

    }

    private boolean hasFlag(int f) {

        return (flagBits & f) != 0 ? true : false;

    }

    public final short getValue0008() {
        return value0008;
    }

    public final short getValue0100() {
        return value0100;
    }

    public final short getValue0010() {
        return value0010;
    }

    public final short getValue0200() {
        return value0200;
    }

    public final short getValue0020() {
        return value0020;
    }

    public final short getValue0400() {
        return value0400;
    }

    public final short getValue0040() {
        return value0040;
    }

    public final short getValue0800() {
        return value0800;
    }

    public final short getValue0080() {
        return value0080;
    }

    public final short getValue1000() {
        return value1000;
    }

}
