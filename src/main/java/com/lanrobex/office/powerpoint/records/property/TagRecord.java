/*
 * Copies a record's body from after its 8-byte header and splits it into TagEntry items, each of
 * which reports how many bytes it consumed.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.format.binary.records.base.Atom;
import java.util.ArrayList;

public class TagRecord extends Atom {

    public static final int TYPE = 0xFAA;
    
    private byte[] data;

    private TagEntry[] entries;

    public TagRecord(byte[] b, int start, int length) {
        super();

        readHeader(b, start);
        
        data = new byte[getRecordLength()];

        // record body follows the 8-byte header
        System.arraycopy(b, start + 8, data, 0, data.length);

        int pos = 0;
        int remaining = data.length;

        ArrayList<TagEntry> list = new ArrayList<TagEntry>();

        // The loop relies on each parse returning its entry's byte length. The offset and the
        // remaining count move together until the body is used up.
        while (remaining > 0) {
            TagEntry tagEntry = new TagEntry();
            int len = tagEntry.parse(data, pos);

            pos += len;
            remaining -= len;

            list.add(tagEntry);
        }

        entries = list.toArray(new TagEntry[list.size()]);        
    }

}
