/*
 * Assembles signed and unsigned integers from little-endian bytes at a given offset, lowest byte
 * first.
 */
package com.lanrobex.office.powerpoint.bytes;

/**
 * Reads little-endian values from byte arrays.
 */
public final class LittleEndianReader {

    public static int readInt(byte[] data, int offset) {
        int b0 = data[offset++] & 0xFF;
        int b1 = data[offset++] & 0xFF;
        int b2 = data[offset++] & 0xFF;
        int b3 = data[offset++] & 0xFF;
        // Each byte is masked to 0..255 so sign extension cannot spill into higher bits; bytes 01
        // 00 00 80 give 0x80000001.
        return b0 << 0 | b1 << 8 | b2 << 16 | b3 << 24;
    }


    public static short readShort(byte[] data, int offset) {
        int b0 = data[offset++] & 0xFF;
        int b1 = data[offset++] & 0xFF;
        return (short) (b0 << 0 | b1 << 8);
    }


    public static long readUnsignedInt(byte[] data, int offset) {
        // Widening to long and masking turns a negative int back into its unsigned value, so
        // 0xFFFFFFFF reads as 4294967295, not -1.
        return readInt(data, offset) & 0xFFFFFFFFL;
    }


    public static int readUnsignedShort(byte[] data, int offset) {
        int b0 = data[offset++] & 0xFF;
        int b1 = data[offset++] & 0xFF;
        return b0 << 0 | b1 << 8;
    }
}
