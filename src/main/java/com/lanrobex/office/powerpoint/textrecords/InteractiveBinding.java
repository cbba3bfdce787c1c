/*
 * Reads a fixed-size record that names an event from the header's instance value, as
 * InteractiveInfo does, and reads two ints from the start of its body.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.records.base.PptRecord;
import com.lanrobex.office.powerpoint.format.ppt.util.BinaryReader;

public class InteractiveBinding extends PptRecord
{
    public InteractiveBinding(final byte[] array, final int n, final int n2) {
        this.readHeader(array, n);
        if (0 == this.getInstance()) {
            this.eventName = "MouseClick";
        }
        else if (1 == this.getInstance()) {
            this.eventName = "MouseOver";
        }
        // The ints sit at body offsets 0 and 4 after the 8-byte header; n2 and getLength() are not
        // consulted, so the body is assumed to hold at least 8 bytes.
        this.actionType = BinaryReader.readInt(array, n + 0 + 8);
        this.actionFlags = BinaryReader.readInt(array, n + 4 + 8);
    }
    
    public static final int TYPE = 4063;
    private String eventName;
    private int actionType;
    private int actionFlags;
}
