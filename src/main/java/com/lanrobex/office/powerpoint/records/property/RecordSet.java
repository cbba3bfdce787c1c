/*
 * Groups a font entity record with a list of records and lets callers fetch the first
 * InstanceRecord in that list whose instance value is 0, 1, 2 or 3.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.binary.ppt.records.base.Record;
import com.lanrobex.office.powerpoint.routing.InstanceRecord;

public final class RecordSet {
    private FontEntityAtom header;
    private Record[] records;
    
    public RecordSet(FontEntityAtom header, Record[] records){
        this.header = header;
        this.records = records;
    }
    
    public final FontEntityAtom getHeader() {
        return header;
    }
    
    /**
     * Scans in array order and returns the first match, so a later record with the same instance
     * is never reached; returns null if none matches. Records that are not InstanceRecord are
     * passed over even when their instance is 0.
     */
    public final InstanceRecord findInstance0(){
        for (int i = 0; i != records.length; i++){
            if (records[i] instanceof InstanceRecord && records[i].getInstance() == 0){
                return (InstanceRecord)records[i];
            }
        }
        return null;
    }
    
    /**
     * Same scan as findInstance0 but compares against instance 1; the remaining finders differ
     * only in the instance value they look for.
     */
    public final InstanceRecord findInstance1(){
        for (int i = 0; i != records.length; i++){
            if (records[i] instanceof InstanceRecord && 1 == records[i].getInstance()){
                return (InstanceRecord)records[i];
            }
        }
        return null;
    }
    
    public final InstanceRecord findInstance2(){
        for (int i = 0; i != records.length; i++){
            if (records[i] instanceof InstanceRecord && 2 == records[i].getInstance()){
                return (InstanceRecord)records[i];
            }
        }
        return null;
    }
    
    public final InstanceRecord findInstance3(){
        for (int i = 0; i != records.length; i++){
            if (records[i] instanceof InstanceRecord && 3 == records[i].getInstance()){
                return (InstanceRecord)records[i];
            }
        }
        return null;
    }
}
