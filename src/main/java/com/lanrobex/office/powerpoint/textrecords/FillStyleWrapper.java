/*
 * Wraps a fill style behind its own 4-byte presence mask: the mask is read first and the nested
 * FillStyleProperties is parsed directly after it.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.core.binary.util.BinaryReader;

public final class FillStyleWrapper {
    private int presentFlags;
    private FillStyleProperties properties;

    public FillStyleWrapper() {
    }

    public FillStyleWrapper(byte[] data, int offset, int length) {
        int pos = offset;
        this.presentFlags = BinaryReader.readInt(data, offset);
        pos += 4;
        properties = new FillStyleProperties();
        properties.readFrom(data, pos);
    }

    public final int readFrom(byte[] data, int offset) {
        int read = 0;
        int pos = offset;
        this.presentFlags = BinaryReader.readInt(data, offset);
        read += 4;
        pos += 4;
        properties = new FillStyleProperties();
        // The total is this wrapper's 4 mask bytes plus whatever the nested style consumed; a
        // nested result of 10 gives 14.
        read += properties.readFrom(data, pos);
        return read;
    }
}
