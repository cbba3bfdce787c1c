package com.lanrobex.office.powerpoint.format.binary.record.document.view;

import com.lanrobex.office.powerpoint.format.binary.record.core.Record;
import com.lanrobex.office.powerpoint.format.binary.record.core.RecordContainer;

public class ZoomViewInfoRecord extends RecordContainer {

    public static final int TYPE = 1031;
    /** The zoom view info atom */
    private ZoomViewInfoAtom atom;

    /**
     * <p>The constructor.</p>
     *
     * @param source   The byte array containing the recordID, and data.
     * @param start     The start offset into the byte array.
     * @param len       The length of the record's data.
     */
    public ZoomViewInfoRecord(byte[] source, int start, int len) {
        // Get the header
        readHeader(source, start);
        // Find our children
        children = Record.findChildRecords(source, start + 8, len - 8);
        // First should be a zoom view info atom
        if (children[0] instanceof ZoomViewInfoAtom) {
            atom = (ZoomViewInfoAtom) children[0];
        } else {
            throw new IllegalStateException("First child record wasn't a ZoomViewInfoAtom, was of type " + children[0].getRecordType());
        }
    }

}
