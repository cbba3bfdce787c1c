/*
 * Reads and writes 16- and 32-bit integers in byte arrays, least significant byte first, at a
 * caller-given offset with no bounds check beyond Java's own.
 */
package com.lanrobex.office.common.util;

public final class LittleEndian {
    public static int readInt(byte data[], int offset) {
        int i = offset + 1;
        byte byte0 = data[offset];
        int j = i + 1;
        byte byte1 = data[i];
        int k = j + 1;
        byte byte2 = data[j];
        byte byte3 = data[k];
        // Each byte is masked with 0xFF before shifting so sign extension cannot spill into higher
        // bytes; bytes 78 56 34 12 give 0x12345678.
        return (byte0 & 0xFF) << 0 | (byte1 & 0xFF) << 8 | ((byte2 & 0xFF) << 16 | (byte3 & 0xFF) << 24);
    }

    public static void writeInt(byte data[], int offset, int value) {
        int i = offset + 1;
        data[offset] = (byte) (value >>> 0 & 0xFF);
        int j = i + 1;
        data[i] = (byte) (value >>> 8 & 0xFF);
        int k = j + 1;
        data[j] = (byte) (value >>> 16 & 0xFF);
        data[k] = (byte) (value >>> 24 & 0xFF);
    }

    public static short readShort(byte data[], int offset) {
        byte byte0 = data[offset + 1];
        short word0 = data[offset];
        // The result is signed: bytes FF FF read as -1.
        return (short) (word0 & 0xFF | (byte0 & 0xFF) << 8);
    }

    public static void writeShort(byte data[], int offset, int value) {
        data[offset] = (byte) (value >>> 0 & 0xFF);
        data[offset + 1] = (byte) (value >>> 8 & 0xFF);
    }
}
