/*
 * Decodes paragraph formatting from a 4-byte presence mask followed by optional fields. Every
 * field is a 2-byte short except the bullet style list. Fields are read in a fixed sequence that
 * differs from bit order, and each one advances pos only when its bit is set. The constructor
 * returns no byte count, so callers cannot learn from it how far the data extended.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.core.binary.util.BinaryReader;

public final class ParagraphStyleProperties {
    private int presentFlags;
    private short leftMargin;
    private short indent;
    private GeometryGuides bulletStyles;
    private short spaceBefore;
    private short spaceAfter;
    private short lineSpacing;
    private short defaultTabSize;
    private short tabStops;
    private short bulletSize;
    private short bulletColor;
    private short bulletFont;
    private short alignment;
    private short textDirection;

    public ParagraphStyleProperties(byte[] data, int offset, int length) {
        int pos = offset;
        this.presentFlags = BinaryReader.readInt(data, offset);
        pos += 4;
        // Bit 0x2 (left margin) is checked before 0x1 (indent), and later checks interleave low
        // bits with 0x100-range bits; each check's position, not its bit value, decides where its
        // field sits in the stream.
        if (hasFlag(0x00000002)) {
            leftMargin = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(0x00000001)) {
            indent = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        // The bullet style list is a 2-byte count followed by that many pairs of 2-byte type and
        // value. A count of 2 takes 2 + 2*4 = 10 bytes, and a negative count makes the array
        // allocation throw NegativeArraySizeException.
        if (hasFlag(0x00000004)) {
            final short maxSize = BinaryReader.readShort(data, pos);
            pos += 2;
            final ShapeGuide[] bulletStyleList = new ShapeGuide[maxSize];
            short type;
            short value;
            for (int i = 0; i != maxSize; ++i) {
                type = BinaryReader.readShort(data, pos);
                pos += 2;
                value = BinaryReader.readShort(data, pos);
                pos += 2;
                bulletStyleList[i] = new ShapeGuide(type, value);
            }
            bulletStyles = new GeometryGuides(maxSize, bulletStyleList);
        }
        if (hasFlag(0x00000008)) {
            spaceBefore = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(0x00000100)) {
            spaceAfter = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        // Line spacing (0x10) comes after space after (0x100), continuing the alternation between
        // the two bit ranges.
        if (hasFlag(0x00000010)) {
            lineSpacing = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(0x00000200)) {
            defaultTabSize = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(0x00000020)) {
            tabStops = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(0x00000400)) {
            bulletSize = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(0x00000040)) {
            bulletColor = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(0x00000800)) {
            bulletFont = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        if (hasFlag(0x00000080)) {
            alignment = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        // This is the last field, so pos is not advanced after it.
        if (hasFlag(0x00001000)) {
            textDirection = BinaryReader.readShort(data, pos);
        }
    }

    private boolean hasFlag(int flag) {
        return (presentFlags & flag) != 0;
    }
}
