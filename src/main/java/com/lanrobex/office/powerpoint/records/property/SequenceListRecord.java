/*
 * Parses a container record and regroups its child records into sets. Each set is led by a
 * FontEntityAtom and holds the other children up to the next one, and the sets are exposed through
 * getItems.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.format.binary.records.base.Record;
import com.lanrobex.office.powerpoint.format.binary.records.base.RecordContainer;
import java.util.Vector;

public class SequenceListRecord extends RecordContainer {
    
    public static final int TYPE = 0x7d5;    

    private RecordSet[] items;

    public SequenceListRecord(byte[] b, int start, int length) {

        readHeader(b, start);
        // The body after the 8-byte header is parsed into children first, so the grouping below
        // works only on already parsed records.
        this.children = Record.parseRecords(b, start + 8, length - 8);

        Vector<RecordSet> collection = new Vector<RecordSet>();

        int index = 0;

        // group each FontEntityAtom with the records that follow it up to the next one
        while (index != children.length) {
            if (children[index] instanceof FontEntityAtom) {
                int endIndex = index+1;
                
                while (endIndex < children.length && !(children[endIndex] instanceof FontEntityAtom))
                    endIndex++;
                
                int len = endIndex - index - 1;
                Record[] records = new Record[len];

                System.arraycopy(children, index + 1, records, 0, len);
                
                collection.add(new RecordSet((FontEntityAtom) children[index], records));
                // Adding len and then the index++ below moves index to endIndex, which is the next
                // FontEntityAtom or the end; children [F, a, b, F, c] give two sets, [a, b] and
                // [c], and children before the first FontEntityAtom join no set.
                index += len;
            }
            
            index++;
        }

        items = collection.toArray(new RecordSet[collection.size()]);        
    }

    public final RecordSet[] getItems() {
        return items;
    }
    
}
