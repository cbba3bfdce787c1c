/*
 * Parses a container's body into child records and builds a TimeNodeEntry from each TimeNodeRef
 * whose next sibling is an ExtendedPropertyList.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.binary.ppt.records.base.Record;
import com.lanrobex.office.powerpoint.binary.ppt.records.base.RecordContainer;

import java.util.Vector;

public class TimeNodeContainer extends RecordContainer {

    public static final int TYPE = 4014;
    
    private byte[] data;
    
    private TimeNodeEntry[] entries;
    
    public TimeNodeContainer(byte[] bytes, int offset, int length){
        super();
        readHeader(bytes, offset);
        data = new byte[getLength()];
        System.arraycopy(bytes, offset + 8, data, 0, data.length);
        // Parsing the copied body from offset 0 makes child offsets relative to the body, not to
        // the enclosing byte array.
        children = Record.parseRecords(data, 0, data.length);
        
        Vector<TimeNodeEntry> entrys = new Vector<TimeNodeEntry>();
        
        // For example, children Ref, List, Ref, Other give one entry: the first pair is taken and
        // i jumps past the list, and the second Ref has no list after it.
        for (int i = 0; i != children.length; i++){
            if (children[i] instanceof TimeNodeRef 
                    && i + 1 < children.length
                    && children[i+1] instanceof ExtendedPropertyList){
                entrys.add(new TimeNodeEntry((TimeNodeRef)children[i], (ExtendedPropertyList)children[i+1]));
                i += 1;
            }
        }
        
        entries = entrys.toArray(new TimeNodeEntry[entrys.size()]);
    }
}
