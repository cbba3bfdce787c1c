/*
 * Reads a 4-byte flag word and, only when bit 0x100000 is set, a following 4-byte int value.
 * readFrom reports the size so that list parsers can step past the structure.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.util.BinaryReader;

public final class IndentProps
{
    public IndentProps() {
    }
    
    /**
     * Does the same decoding as readFrom; n2 is ignored.
     */
    public IndentProps(final byte[] array, int n, final int n2) {
        this.flags = BinaryReader.readInt(array, n);
        if (this.hasValueFlag()) {
            n += 4;
            this.value = BinaryReader.readInt(array, n);
        }
    }
    
    /**
     * Returns 4 when bit 0x100000 is clear and 8 when it is set; value then stays at its earlier
     * content, which is 0 for a new instance.
     */
    public final int readFrom(final byte[] array, int n) {
        int n2 = 0;
        this.flags = BinaryReader.readInt(array, n);
        n += 4;
        n2 += 4;
        if (this.hasValueFlag()) {
            this.value = BinaryReader.readInt(array, n);
            n2 += 4;
        }
        return n2;
    }
    
    private boolean hasValueFlag() {
        return (this.flags & 0x100000) != 0x0;
    }
    
    private int flags;
    private int value;
}
