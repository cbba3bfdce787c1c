/*
 * Pairs a 4-byte flags int with a CharacterStyleProps block that follows it directly.
 * TabStopContainer sums these flags as its entry count.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.util.BinaryReader;

public final class TextStyleEntry
{
    public TextStyleEntry() {
    }
    
    /**
     * Reads the same layout as readFrom but ignores n2 and the style size.
     */
    public TextStyleEntry(final byte[] array, int n, final int n2) {
        this.flags = BinaryReader.readInt(array, n);
        n += 4;
        this.style = new CharacterStyleProps();
        this.style.readFrom(array, n);
    }
    
    /**
     * The size is the 4 flag bytes plus the style's own size; for example, a style with only
     * valueB present gives 4 + 6 = 10.
     */
    public final int readFrom(final byte[] array, int n) {
        this.flags = BinaryReader.readInt(array, n);
        n += 4;
        this.style = new CharacterStyleProps();
        return 4 + this.style.readFrom(array, n);
    }
    
    public final int getFlags() {
        return this.flags;
    }
    
    public final CharacterStyleProps getStyle() {
        return this.style;
    }
    
    private int flags;
    private CharacterStyleProps style;
}
