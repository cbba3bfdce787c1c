/*
 * Copies out the container body, parses it into child records, and turns each TimeNodeRef
 * immediately followed by a BulletList into a TimeEventEntry, kept in order.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.binary.ppt.records.base.Record;
import com.lanrobex.office.powerpoint.binary.ppt.records.base.RecordContainer;

import java.util.Vector;

public class TimeEventContainer extends RecordContainer {

    public static final int TYPE = 4021;
    
    private byte[] data;
    
    private TimeEventEntry[] entries;
    
    public TimeEventContainer(byte[] bytes, int offset, int length){
        super();
        readHeader(bytes, offset);
        // The body begins 8 bytes past offset, and its size comes from the header just read rather
        // than from the length argument.
        data = new byte[getLength()];
        System.arraycopy(bytes, offset + 8, data, 0, data.length);
        children = Record.parseRecords(data, 0, data.length);
        
        Vector<TimeEventEntry> entrys = new Vector<TimeEventEntry>();
        
        for (int i = 0; i != children.length; i++){
            if (children[i] instanceof TimeNodeRef 
                    && i + 1 < children.length
                    && children[i+1] instanceof BulletList){
                entrys.add(new TimeEventEntry((TimeNodeRef)children[i], (BulletList)children[i+1]));
                // Moves past the BulletList so it is not checked again; children that fit neither
                // role are skipped.
                i += 1;
            }
        }
        entries = entrys.toArray(new TimeEventEntry[entrys.size()]);
    }
}
