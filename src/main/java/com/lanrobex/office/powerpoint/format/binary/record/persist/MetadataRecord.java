/*
 * Reads a persist atom made of fixed-offset fields after the 8-byte header, plus one optional
 * trailing int; only width and height are exposed.
 */
package com.lanrobex.office.powerpoint.format.binary.record.persist;

import com.lanrobex.office.powerpoint.format.binary.record.core.PersistAtom;
import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;

public class MetadataRecord extends PersistAtom {
    public static final int TYPE = 4085;
    private int id, width, height, depth, count, extra;
    private byte type, subtype;
    private short flags, left, top;

    public MetadataRecord(byte[] source, int start, int len) {
        readHeader(source, start);
        // Offsets are id 0, flags 4, type 6, subtype 7, width 8, height 12, depth 16, count 20,
        // left 24 and top 26, so the mandatory part ends at 28.
        id = LittleEndianReader.readInt(source, 0 + start + 8);
        flags = LittleEndianReader.readShort(source, 4 + start + 8);
        type = source[6 + start + 8];
        subtype = source[7 + start + 8];
        width = LittleEndianReader.readInt(source, 8 + start + 8);
        height = LittleEndianReader.readInt(source, 12 + start + 8);
        depth = LittleEndianReader.readInt(source, 16 + start + 8);
        count = LittleEndianReader.readInt(source, 20 + start + 8);
        left = LittleEndianReader.readShort(source, 24 + start + 8);
        top = LittleEndianReader.readShort(source, 26 + start + 8);

        // Optional trailing field
        if (getRecordLength() > 28) {
        	// Read only when the record length exceeds 28, e.g. 32; at exactly 28, extra keeps its
        	// default of zero.
        	extra = LittleEndianReader.readInt(source, 28 + start + 8);
        }
    }
    
    public final int getWidth(){
    	return width;
    }
    
    public final int getHeight(){
    	return height;
    }

}
