/*
 * Holds a 4-byte presence mask, a 2-byte flags short and a ShapeProperties parsed immediately
 * after them, with getters for all three values.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.core.binary.util.BinaryReader;

public final class ShapeOptionsInfo {
    private int presentFlags;
    private short flags;
    private ShapeProperties properties;

    public ShapeOptionsInfo() {
    }

    public ShapeOptionsInfo(byte[] data, int offset, int length) {
        int pos = offset;
        this.presentFlags = BinaryReader.readInt(data, offset);
        pos += 4;
        flags = BinaryReader.readShort(data, pos);
        pos += 2;
        properties = new ShapeProperties();
        properties.readFrom(data, pos);
    }

    /**
     * Returns the 6 fixed bytes for the mask and flags plus the count the nested properties
     * report; read stays 0 here, so the sum is 6 plus that count. The constructor parses the same
     * layout but discards the nested count.
     */
    public final int readFrom(byte[] data, int offset) {
        int read = 0;
        int pos = offset;
        this.presentFlags = BinaryReader.readInt(data, offset);
        pos += 4;
        flags = BinaryReader.readShort(data, pos);
        pos += 2;
        properties = new ShapeProperties();
        return read + 6 + properties.readFrom(data, pos);
    }

    public final int getPresentFlags() {
        return presentFlags;
    }

    public final short getFlags() {
        return flags;
    }

    public final ShapeProperties getProperties() {
        return properties;
    }
}
