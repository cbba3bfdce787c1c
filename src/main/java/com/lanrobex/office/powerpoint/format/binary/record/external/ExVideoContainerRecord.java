package com.lanrobex.office.powerpoint.format.binary.record.external;

import com.lanrobex.office.powerpoint.format.binary.record.core.Record;
import com.lanrobex.office.powerpoint.format.binary.record.core.RecordContainer;

/**
 * Contains information about an embedded  video.
 */
public class ExVideoContainerRecord extends RecordContainer {

    public static final int TYPE = 4102;

    /** Entry atom */
    private ExVideoContainerAtom atom;


    /**
     * <p>The Constructor.</p>
     *
     * @param source The byte array containing the recordID, typeID,
     *               and data.
     * @param start  The start offset into the byte array.
     * @param len    The length of the record's data.
     */
    public ExVideoContainerRecord(byte[] source, int start, int len) {
        // Get the header
        readHeader(source, start);
        // Find our children
        children = Record.findChildRecords(source, start + 8, len - 8);
        // First should be a video container
        if (children[0] instanceof ExVideoContainerAtom) {
            atom = (ExVideoContainerAtom) children[0];
        } else {
            throw new IllegalStateException("First child record wasn't a ExVideoContainer, was of type " + children[0].getRecordType());
        }
    }
}
