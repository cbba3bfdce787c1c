package com.lanrobex.office.powerpoint.format.binary.record.document.view;

import com.lanrobex.office.powerpoint.format.binary.record.core.Record;
import com.lanrobex.office.powerpoint.format.binary.record.core.RecordContainer;

/**
 * Container for the normal view set info atom.
 */
public class NormalViewSetInfoRecord extends RecordContainer {

    public static final int TYPE = 1044;
    /** The normal view set info atom */
    private NormalViewSetInfoAtom atom;

    /**
     * <p>The constructor.</p>
     *
     * @param source   The byte array containing the recordID, typeID, and data.
     * @param start     The start offset into the byte array.
     * @param len       The length of the record's data.
     */
    public NormalViewSetInfoRecord(byte[] source, int start, int len) {
        // Get the header
        readHeader(source, start);
        // Find our children
        children = Record.findChildRecords(source, start + 8, len - 8);
        // First should be a normal view set info atom
        if (children[0] instanceof NormalViewSetInfoAtom) {
            atom = (NormalViewSetInfoAtom) children[0];
        } else {
            throw new IllegalStateException("First child record wasn't a NormalViewSetInfoAtom, was of type " + children[0].getRecordType());
        }
    }

}
