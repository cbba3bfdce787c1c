/*
 * Decodes a record body into a packed list of AlignmentEntry objects. Each entry is read back to
 * back from a private copy of the body as three structures: ShapeSecondaryProperties, IndentProps
 * and FillStyleProperties. Each structure's readFrom returns the bytes it consumed, and that count
 * moves the cursor to the next structure.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.records.base.PptRecord;
import java.util.ArrayList;

public class AlignmentList extends PptRecord
{
    public AlignmentList(final byte[] array, final int n, final int n2) {
        this.readHeader(array, n);
        // Copies the getLength() body bytes that follow the 8-byte header; System.arraycopy throws
        // if the array holds fewer bytes than that.
        System.arraycopy(array, n + 8, this.rawData = new byte[this.getLength()], 0, this.rawData.length);
        int n3 = 0;
        int n4 = 0;
        final ArrayList<AlignmentEntry> list = new ArrayList<AlignmentEntry>();
        // n3 and n4 grow by the same amounts, so both are the offset of the next entry; an empty
        // body gives an empty array, and the loop ends once the consumed bytes reach or pass the
        // body length.
        while (n3 < this.rawData.length) {
            final ShapeSecondaryProperties shapeSecondaryProperties = new ShapeSecondaryProperties();
            final int read = shapeSecondaryProperties.readFrom(this.rawData, n4);
            int n5 = n3 + read;
            n4 += read;
            final IndentProps indentProps = new IndentProps();
            final int read2 = indentProps.readFrom(this.rawData, n4);
            n5 += read2;
            n4 += read2;
            final FillStyleProperties fillStyleProperties = new FillStyleProperties();
            final int read3 = fillStyleProperties.readFrom(this.rawData, n4);
            n3 = n5 + read3;
            n4 += read3;
            list.add(new AlignmentEntry(shapeSecondaryProperties, indentProps, fillStyleProperties));
        }
        this.alignments = list.toArray(new AlignmentEntry[list.size()]);
    }
    
    public static final int TYPE = 4012;
    private byte[] rawData;
    private AlignmentEntry[] alignments;
}
