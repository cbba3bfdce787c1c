/*
 * Decodes a flag word followed by up to three optional values. A 2-byte value follows for bit
 * 0x1000000, another 2-byte value for 0x2000000, and a 4-byte value for 0x4000000, in that order.
 * These bits and sizes match the ones CharacterStyleProps.readFrom skips over. readFrom reports
 * the total size so that the list records can walk packed arrays of these structures.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.util.BinaryReader;

public final class TextMaskProps
{
    public TextMaskProps() {
    }
    
    /**
     * Returns between 4 and 12; for example, flags 0x3000000 gives 4 + 2 + 2 = 8, and adding
     * 0x4000000 makes it 12.
     */
    public final int readFrom(final byte[] array, int n) {
        int n2 = 0;
        this.flags = BinaryReader.readInt(array, n);
        n += 4;
        n2 += 4;
        if ((this.flags & 0x1000000) != 0x0) {
            this.valueB = BinaryReader.readShort(array, n);
            n += 2;
            n2 += 2;
        }
        if ((this.flags & 0x2000000) != 0x0) {
            this.valueC = BinaryReader.readShort(array, n);
            n += 2;
            n2 += 2;
        }
        if ((this.flags & 0x4000000) != 0x0) {
            this.valueD = BinaryReader.readInt(array, n);
            n2 += 4;
        }
        return n2;
    }
    
    /**
     * Reads the same layout as readFrom; n2 is ignored and no size is returned.
     */
    public TextMaskProps(final byte[] array, int n, final int n2) {
        this.flags = BinaryReader.readInt(array, n);
        n += 4;
        if ((this.flags & 0x1000000) != 0x0) {
            this.valueB = BinaryReader.readShort(array, n);
            n += 2;
        }
        if ((this.flags & 0x2000000) != 0x0) {
            this.valueC = BinaryReader.readShort(array, n);
            n += 2;
        }
        if ((this.flags & 0x4000000) != 0x0) {
            this.valueD = BinaryReader.readInt(array, n);
        }
    }
    
    private boolean hasFlag(final int n) {
        return (this.flags & n) != 0x0;
    }
    
    private int flags;
    private short valueB;
    private short valueC;
    private int valueD;
}
