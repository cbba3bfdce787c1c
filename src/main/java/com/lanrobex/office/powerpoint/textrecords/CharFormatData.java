/*
 * Reads a record whose body starts with two single bytes followed by an embedded drawing record.
 * The embedded part is copied out and, when its type falls in an accepted range, decoded with
 * ArtRecordParser.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.art.drawing.records.ArtRecord;
import com.lanrobex.office.common.drawing.art.ArtRecordParser;
import com.lanrobex.office.powerpoint.format.ppt.records.base.PptRecord;
import com.lanrobex.office.powerpoint.format.ppt.util.BinaryReader;

public class CharFormatData extends PptRecord
{
    public CharFormatData(final byte[] array, int n, final int n2) {
        this.readHeader(array, n);
        // Skips the 8-byte header; the two bytes after it are stored apart, so rawData holds
        // getLength() - 2 bytes and would fail to allocate for a length below 2.
        n += 8;
        this.leadByte = array[n++];
        this.trailByte = array[n++];
        System.arraycopy(array, n, this.rawData = new byte[this.getLength() - 2], 0, this.rawData.length);
        // The embedded record's type is read as a short at offset 2 of rawData.
        final short recordType = BinaryReader.readShort(this.rawData, 2);
        // only record types the drawing parser understands are decoded
        if (-4089 == recordType || (-4072 <= recordType && recordType <= -3817)) {
            // createRecord and fillFields use the same parser instance on rawData from offset 0;
            // when the type test fails, formatData stays null.
            final ArtRecordParser artRecordParser = new ArtRecordParser();
            (this.formatData = artRecordParser.createRecord(this.rawData, 0)).fillFields(this.rawData, 0, artRecordParser);
        }
    }
    
    public static final int TYPE = 2041;
    private byte leadByte;
    private byte trailByte;
    private byte[] rawData;
    private ArtRecord formatData;
}
