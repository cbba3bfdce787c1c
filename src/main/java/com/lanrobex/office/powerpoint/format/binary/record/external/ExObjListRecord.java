package com.lanrobex.office.powerpoint.format.binary.record.external;

import com.lanrobex.office.powerpoint.format.binary.record.core.Record;
import com.lanrobex.office.powerpoint.format.binary.record.core.RecordContainer;

/**
 * Embedded object list container
 */
public class ExObjListRecord extends RecordContainer {

    public static final int TYPE = 1033;
    /** Embeded object list atom details */
    private ExObjListAtom atom;

    /**
     * <p>The Constructor.</p>
     *
     * @param source The byte array containing the recordID, typeID,
     *               and data.
     * @param start  The start offset into the byte array.
     * @param len    The length of the record's data.
     */
    public ExObjListRecord(byte[] source, int start, int len) {
        // Get the header
        readHeader(source, start);
        // Find our children
        children = Record.findChildRecords(source, start + 8, len - 8);
        // First should be an embeded object list atom
        if (children[0] instanceof ExObjListAtom) {
            atom = (ExObjListAtom) children[0];
        } else {
            throw new IllegalStateException("First child record wasn't a ExObjListAtom, was of type " + children[0].getRecordType());
        }
    }
}
