/*
 * Wraps a media container whose child records are scanned from just past the 8-byte header; the
 * first child must be an ExVideoContainerAtom, kept in atom, or construction throws
 * IllegalStateException naming the found type.
 */
package com.lanrobex.office.powerpoint.format.binary.record.external;

import com.lanrobex.office.powerpoint.format.binary.record.core.Record;
import com.lanrobex.office.powerpoint.format.binary.record.core.RecordContainer;

public class ExMediaContainerRecord extends RecordContainer {

    public static final int TYPE = 4103;
    private ExVideoContainerAtom atom;


    public ExMediaContainerRecord(byte[] source, int start, int len) {
        readHeader(source, start);
        children = Record.findChildRecords(source, start + 8, len - 8);
        if (children[0] instanceof ExVideoContainerAtom) {
            atom = (ExVideoContainerAtom) children[0];
        } else {
            throw new IllegalStateException("First child record wasn't a ExVideoContainer, was of type " + children[0].getRecordType());
        }
    }

}
