/*
 * Parses a record whose body holds a short count followed by that many pairs of
 * ShapeSecondaryProperties and IndentProps, each pair stored as a ShapeEntry. The count is clamped
 * to what the body can hold before allocation, and each readFrom size moves the cursor.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.records.base.PptRecord;
import com.lanrobex.office.powerpoint.format.ppt.util.BinaryReader;

public class TextPairList extends PptRecord
{
    /**
     * The no-argument form leaves count at 0 and pairs null.
     */
    public TextPairList() {
    }
    
    public TextPairList(final byte[] array, int n, final int n2) {
        this.readHeader(array, n);
        n += 8;
        // end is capped at the array end, and a negative declared length counts as 0.
        final int end = Math.min(array.length, n + Math.max(0, this.getLength()));
        this.count = BinaryReader.readShort(array, n);
        n += 2;
        // Assumes at least 4 bytes per pair; for example, 10 body bytes leave 8 after the count,
        // so maxCount is 2, and a count of 5 or a negative count becomes 2.
        final int maxCount = Math.max(0, end - n) / 4;
        if (this.count < 0 || this.count > maxCount) {
            this.count = (short)Math.min(Short.MAX_VALUE, maxCount);
        }
        this.pairs = new ShapeEntry[this.count];
        ShapeSecondaryProperties shapeSecondaryProperties = null;
        IndentProps indentProps = null;
        int n3 = 0;
        // The clamp limits only the number of pairs, not how far each readFrom may read.
        for (int i = 0; i != this.count; ++i) {
            shapeSecondaryProperties = new ShapeSecondaryProperties();
            n += shapeSecondaryProperties.readFrom(array, n);
            indentProps = new IndentProps();
            n += indentProps.readFrom(array, n);
            this.pairs[i] = new ShapeEntry(shapeSecondaryProperties, indentProps);
        }
    }
    
    public static final int TYPE = 4013;
    private short count;
    private ShapeEntry[] pairs;
}
