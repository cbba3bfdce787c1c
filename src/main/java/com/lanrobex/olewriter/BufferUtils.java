/*
 * Writes chars, shorts and ints into byte arrays in little-endian order, after Guava checks on the
 * array and the offset.
 */
package com.lanrobex.olewriter;

import java.util.Arrays;

import com.google.common.base.Preconditions;

public class BufferUtils {

    /**
     * Sets every byte to 0xFF, so each four-byte slot reads back as -1.
     */
    protected static void prepareForNewBlock(byte[] buf) {
        Arrays.fill(buf, (byte) -1);
    }

    public static void putChar(byte[] buf, int offset, char value) {
        Preconditions.checkNotNull(buf, "Buffer null.");
        // Passing buf.length - 1 as the size makes offset + 1 the last allowed index, so both
        // bytes fit.
        Preconditions.checkElementIndex(offset, buf.length - 1, "Char index");
        buf[offset] = (byte) (value & 0xff);
        value >>= 8;
        buf[offset + 1] = (byte) (value & 0xff);
    }

    public static void putInt(byte[] buf, int offset, int value) {
        Preconditions.checkNotNull(buf, "Buffer null.");
        // Passing buf.length - 3 as the size keeps offset + 3 inside the array.
        Preconditions.checkElementIndex(offset, buf.length - 3, "Int index");
        buf[offset] = (byte) (value & 0xff);
        value >>= 8;
        buf[offset + 1] = (byte) (value & 0xff);
        value >>= 8;
        buf[offset + 2] = (byte) (value & 0xff);
        value >>= 8;
        buf[offset + 3] = (byte) (value & 0xff);
    }

    public static void putShort(byte[] buf, int offset, short value) {
        Preconditions.checkNotNull(buf, "Buffer null.");
        Preconditions.checkElementIndex(offset, buf.length - 1, "Short index");
        buf[offset] = (byte) (value & 0xff);
        value >>= 8;
        buf[offset + 1] = (byte) (value & 0xff);
    }

    @Deprecated
    public static void putFixedPoint(byte[] buf, int offset, float value) {
        Preconditions.checkNotNull(buf, "Buffer null.");
        Preconditions.checkElementIndex(offset, buf.length - 3, "Float index");
        short intV = (short) value;
        value -= intV;
        buf[offset + 2] = (byte) (intV & 0xff);
        intV >>= 8;
        buf[offset + 3] = (byte) (intV & 0xff);
        intV = (short) (value * 65536);
        buf[offset] = (byte) (intV & 0xff);
        intV >>= 8;
        buf[offset + 1] = (byte) (intV & 0xff);
    }
}
