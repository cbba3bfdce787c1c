/*
 * Reads a little-endian 32-bit int from four consecutive bytes of an array.
 */
package com.lanrobex.office.binary;

public final class ByteReader {

    /**
     * Same four-byte little-endian layout as LittleEndian.readInt.
     */
    public static int readInt(byte data[], int offset) {
        // Offsets offset through offset + 3 must lie inside the array.
        int i = offset + 1;
        byte byte0 = data[offset];
        int j = i + 1;
        byte byte1 = data[i];
        int k = j + 1;
        byte byte2 = data[j];
        byte byte3 = data[k];

        // Masking with 0xFF stops sign extension, so bytes 01 00 00 80 give 0x80000001.
        return (byte0 & 0xFF) << 0 | (byte1 & 0xFF) << 8 | ((byte2 & 0xFF) << 16 | (byte3 & 0xFF) << 24);
    }

}
