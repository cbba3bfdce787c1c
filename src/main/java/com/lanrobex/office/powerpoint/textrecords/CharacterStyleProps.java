/*
 * Decodes a variable-length block of character style values. A 32-bit flag word comes first, and
 * only the values whose flag bits are set follow it, packed in a fixed order. readFrom and the
 * three-argument constructor read the same layout. Only readFrom returns the byte count, and
 * callers such as TextStyleEntry and PlaceholderAtom use that count to step to the next structure.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.util.BinaryReader;
import com.lanrobex.office.powerpoint.format.ppt.records.types.ColorReference;

public final class CharacterStyleProps
{
    public CharacterStyleProps() {
    }
    
    /**
     * Reads the same fields as readFrom but ignores n2 and returns no size, and it does not
     * account for the trailing skipped fields.
     */
    public CharacterStyleProps(final byte[] array, int n, final int n2) {
        int n3 = n;
        this.flags = BinaryReader.readInt(array, n3);
        n3 = n + 4;
        // valueB is present when any of bits 0x1, 0x2, 0x4, 0x10, 0x20, 0x80 or 0x200 is set, or
        // any bit of the mask 0x3c00 (0x400 through 0x2000); bits 0x8, 0x40 and 0x100 do not bring
        // it in.
        final boolean flag1 = (this.flags & 0x1) != 0x0;
        final boolean flag2 = (this.flags & 0x2) != 0x0;
        final boolean flag3 = (this.flags & 0x4) != 0x0;
        final boolean flag4 = (this.flags & 0x10) != 0x0;
        final boolean flag5 = (this.flags & 0x20) != 0x0;
        final boolean flag6 = (this.flags & 0x80) != 0x0;
        final boolean flag7 = (this.flags & 0x200) != 0x0;
        final boolean flag8 = (this.flags & 0x3c00) != 0x0;
        if (flag1 || flag2 || flag3 || flag4 || flag5 || flag6 || flag7 || flag8) {
            this.valueB = BinaryReader.readShort(array, n3);
            n3 += 2;
        }
        // The values sit in the order C (0x10000), D (0x200000), E (0x400000), F (0x800000), G
        // (0x20000), color (0x40000), I (0x80000), not in bit order, so reordering these blocks
        // would shift every later read.
        if ((this.flags & 0x10000) != 0x0) {
            this.valueC = BinaryReader.readShort(array, n3);
            n3 += 2;
        }
        if ((this.flags & 0x200000) != 0x0) {
            this.valueD = BinaryReader.readShort(array, n3);
            n3 += 2;
        }
        if ((this.flags & 0x400000) != 0x0) {
            this.valueE = BinaryReader.readShort(array, n3);
            n3 += 2;
        }
        if ((this.flags & 0x800000) != 0x0) {
            this.valueF = BinaryReader.readShort(array, n3);
            n3 += 2;
        }
        if ((this.flags & 0x20000) != 0x0) {
            this.valueG = BinaryReader.readShort(array, n3);
            n3 += 2;
        }
        if ((this.flags & 0x40000) != 0x0) {
            final byte[] colorBytes = new byte[4];
            System.arraycopy(array, n3, colorBytes, 0, 4);
            n3 += 4;
            this.colorRef = new ColorReference(colorBytes);
        }
        if ((this.flags & 0x80000) != 0x0) {
            this.valueI = BinaryReader.readShort(array, n3);
        }
    }
    
    /**
     * Returns the number of bytes the block occupies; for example, flags 0x10001 gives 4 + 2
     * (valueB) + 2 (valueC) = 8. Fields whose flag is clear keep whatever value they held before,
     * so a reused instance can carry values over from an earlier read.
     */
    public final int readFrom(final byte[] array, int n) {
        int n2 = 0;
        this.flags = BinaryReader.readInt(array, n);
        n += 4;
        n2 += 4;
        final boolean flag1 = (this.flags & 0x1) != 0x0;
        final boolean flag2 = (this.flags & 0x2) != 0x0;
        final boolean flag3 = (this.flags & 0x4) != 0x0;
        final boolean flag4 = (this.flags & 0x10) != 0x0;
        final boolean flag5 = (this.flags & 0x20) != 0x0;
        final boolean flag6 = (this.flags & 0x80) != 0x0;
        final boolean flag7 = (this.flags & 0x200) != 0x0;
        final boolean flag8 = (this.flags & 0x3c00) != 0x0;
        // Both n and n2 advance for each value that is read, so n always equals the starting
        // offset plus n2.
        if (flag1 || flag2 || flag3 || flag4 || flag5 || flag6 || flag7 || flag8) {
            this.valueB = BinaryReader.readShort(array, n);
            n += 2;
            n2 += 2;
        }
        if ((this.flags & 0x10000) != 0x0) {
            this.valueC = BinaryReader.readShort(array, n);
            n += 2;
            n2 += 2;
        }
        if ((this.flags & 0x200000) != 0x0) {
            this.valueD = BinaryReader.readShort(array, n);
            n += 2;
            n2 += 2;
        }
        if ((this.flags & 0x400000) != 0x0) {
            this.valueE = BinaryReader.readShort(array, n);
            n += 2;
            n2 += 2;
        }
        if ((this.flags & 0x800000) != 0x0) {
            this.valueF = BinaryReader.readShort(array, n);
            n += 2;
            n2 += 2;
        }
        if ((this.flags & 0x20000) != 0x0) {
            this.valueG = BinaryReader.readShort(array, n);
            n += 2;
            n2 += 2;
        }
        // The color is four raw bytes handed to ColorReference as a copy, not a number read
        // through BinaryReader.
        if ((this.flags & 0x40000) != 0x0) {
            final byte[] colorBytes = new byte[4];
            System.arraycopy(array, n, colorBytes, 0, 4);
            n += 4;
            n2 += 4;
            this.colorRef = new ColorReference(colorBytes);
        }
        // n is not advanced after this last read because nothing below reads from the array; only
        // the size count n2 must keep growing.
        if ((this.flags & 0x80000) != 0x0) {
            this.valueI = BinaryReader.readShort(array, n);
            n2 += 2;
        }
        // pp10 run id, new East Asian font, complex script font and pp11 extension are skipped
        if ((this.flags & 0x100000) != 0x0) {
            // These blocks only count bytes; for example, flags 0x40000 | 0x100000 gives 4 + 4
            // (color) + 4 = 12.
            n2 += 4;
        }
        if ((this.flags & 0x1000000) != 0x0) {
            n2 += 2;
        }
        if ((this.flags & 0x2000000) != 0x0) {
            n2 += 2;
        }
        if ((this.flags & 0x4000000) != 0x0) {
            n2 += 4;
        }
        return n2;
    }
    
    /**
     * Tests bits of the flag word, which records which values were present.
     */
    public final boolean hasFlag(final int n) {
        return (this.flags & n) != 0x0;
    }
    
    /**
     * Tests bits of valueB itself, not of the flag word, so the hasFlagOne to hasFlag128 helpers
     * are false whenever valueB was never read.
     */
    private boolean hasBValueFlag(final int n) {
        return (this.valueB & n) != 0x0;
    }
    
    public final boolean hasFlagOne() {
        return this.hasBValueFlag(1);
    }
    
    public final boolean hasFlagTwo() {
        return this.hasBValueFlag(2);
    }
    
    public final boolean hasFlagFour() {
        return this.hasBValueFlag(4);
    }
    
    public final boolean hasFlag128() {
        return this.hasBValueFlag(128);
    }
    
    public final short getValueC() {
        return this.valueC;
    }
    
    public final short getValueD() {
        return this.valueD;
    }
    
    public final short getValueE() {
        return this.valueE;
    }
    
    public final short getValueF() {
        return this.valueF;
    }
    
    public final short getValueG() {
        return this.valueG;
    }
    
    public final ColorReference getColorRef() {
        return this.colorRef;
    }
    
    public final short getValueI() {
        return this.valueI;
    }
    
    /**
     * The bit mask read first; it decides which of the fields below were filled.
     */
    private int flags;
    /**
     * Holds 0 when none of its flag bits is set; it is exposed only through the bit tests, not
     * through a getter.
     */
    private short valueB;
    private short valueC;
    private short valueD;
    private short valueE;
    private short valueF;
    private short valueG;
    private ColorReference colorRef;
    private short valueI;
}
