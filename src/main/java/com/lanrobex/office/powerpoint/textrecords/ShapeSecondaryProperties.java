/*
 * Decodes up to three optional values behind a 4-byte presence mask that uses high bits: a flags
 * short (0x00800000), an extra flags short (0x02000000) and a type/value pair (0x01000000). The
 * constructor and readFrom share this layout, and readFrom also returns the byte count.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.core.binary.util.BinaryReader;

public final class ShapeSecondaryProperties {
    private int presentFlags;
    private short flags;
    private short flagsExtra;
    private ShapeExtraValue extraValue;

    public ShapeSecondaryProperties() {
    }

    public ShapeSecondaryProperties(byte[] data, int offset, int length) {
        int pos = offset;
        this.presentFlags = BinaryReader.readInt(data, offset);
        pos += 4;
        if (hasFlag(0x00800000)) {
            flags = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        // 0x02000000 is read before 0x01000000, so the stream order is not the bit order.
        if (hasFlag(0x02000000)) {
            flagsExtra = BinaryReader.readShort(data, pos);
            pos += 2;
        }
        // The pair is the last field, so reading its second short does not advance pos.
        if (hasFlag(0x01000000)) {
            final short type = BinaryReader.readShort(data, pos);
            pos += 2;
            final short value = BinaryReader.readShort(data, pos);
            extraValue = new ShapeExtraValue(type, value);
        }
    }

    /**
     * The result ranges from 4 (mask only) to 12 (all three bits set: 4 + 2 + 2 + 4).
     */
    public final int readFrom(byte[] data, int offset) {
        int read = 0;
        int pos = offset;
        this.presentFlags = BinaryReader.readInt(data, offset);
        pos += 4;
        read += 4;
        if (hasFlag(0x00800000)) {
            flags = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasFlag(0x02000000)) {
            flagsExtra = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
        }
        if (hasFlag(0x01000000)) {
            final short type = BinaryReader.readShort(data, pos);
            pos += 2;
            read += 2;
            final short value = BinaryReader.readShort(data, pos);
            read += 2;
            extraValue = new ShapeExtraValue(type, value);
        }
        return read;
    }

    private boolean hasFlag(int flag) {
        return (presentFlags & flag) != 0;
    }
}
