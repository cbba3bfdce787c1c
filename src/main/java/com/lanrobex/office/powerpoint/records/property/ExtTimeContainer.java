/*
 * Parses a container record's body into child records and pairs each TimeNodeRef with the
 * PropertyItemList directly after it, giving ExtTimeEntry objects in order.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.binary.ppt.records.base.Record;
import com.lanrobex.office.powerpoint.binary.ppt.records.base.RecordContainer;

import java.util.Vector;

public class ExtTimeContainer extends RecordContainer {

    public static final int TYPE = 4019;
    
    private byte[] data;
    
    private ExtTimeEntry[] entries;
    
    public ExtTimeContainer(byte[] bytes, int offset, int length){
        super();
        readHeader(bytes, offset);
        // The body starts 8 bytes past offset, and its size is the length read by readHeader;
        // copying it out lets the children be parsed from offset 0.
        data = new byte[getLength()];
        System.arraycopy(bytes, offset + 8, data, 0, data.length);
        children = Record.parseRecords(data, 0, data.length);
        
        Vector<ExtTimeEntry> entrys = new Vector<ExtTimeEntry>();
        
        for (int i = 0; i != children.length; i++){
            if (children[i] instanceof TimeNodeRef
                    && i + 1 < children.length
                    && children[i+1] instanceof PropertyItemList){
                entrys.add(new ExtTimeEntry((TimeNodeRef)children[i], (PropertyItemList)children[i+1]));
                // Skips the list just consumed; a TimeNodeRef with no PropertyItemList after it,
                // or any other child, is ignored.
                i += 1;
            }
        }
        
        entries = entrys.toArray(new ExtTimeEntry[entrys.size()]);
    }
}
