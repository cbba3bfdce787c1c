/*
 * Reads the record body as a run of 6-byte entries, each a little-endian 4-byte id followed by a
 * 2-byte value, into PersistRef objects in order.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;
import com.lanrobex.office.powerpoint.binary.ppt.records.base.Atom;

import java.util.ArrayList;

public class PersistIdRefAtom extends Atom {
    
    public static final int TYPE = 4002;
    
    private PersistRef[] entries;
    
    public PersistIdRefAtom(byte[] data, int offset, int length){
        readHeader(data, offset);
        
        // Entries start right after the 8-byte record header.
        int ptr = offset + 8;
        int size = 0;
        
        ArrayList<PersistRef> list = new ArrayList<PersistRef>();
        
        // Each pass consumes 6 bytes of the body, so a 12-byte body yields two entries.
        while (size < getLength()){
            int id = LittleEndianReader.readInt(data, ptr);
            ptr += 4;
            short value = LittleEndianReader.readShort(data, ptr);
            ptr += 2;
            size += 4 + 2;
            list.add(new PersistRef(id, value));
        }
        
        entries = list.toArray(new PersistRef[list.size()]);
    }
    
    public final PersistRef[] getEntries(){
        return entries;
    }
}
