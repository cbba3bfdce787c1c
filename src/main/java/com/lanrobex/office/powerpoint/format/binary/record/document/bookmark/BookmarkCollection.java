package com.lanrobex.office.powerpoint.format.binary.record.document.bookmark;

import com.lanrobex.office.powerpoint.format.binary.record.core.Record;
import com.lanrobex.office.powerpoint.format.binary.record.core.RecordContainer;

/**
 * <p>This part specifies the bookmark collection container.</p>
 */
public class BookmarkCollection extends RecordContainer {

    public static final int TYPE = 1026;
    /** Stores the bookmark collection info header container */
    private BookmarkCollectionContainer container;

    /**
     * <p>The constructor.</p>
     *
     * @param source   The byte array containing the recordID, typeID,
     *                  and data.
     * @param start     The start offset into the byte array.
     * @param len       The length of the record's data.
     */
    public BookmarkCollection(byte[] source, int start, int len) {
        // Get the header
        readHeader(source, start);
        // Find our children
        children = Record.findChildRecords(source, start + 8, len - 8);
        // First should be bookmark collection container
        if (children[0] instanceof BookmarkCollectionContainer) {
            container = (BookmarkCollectionContainer) children[0];
        } else {
            throw new IllegalStateException("First child record wasn't a BookmarkCollectionContainer, was of type " + children[0].getRecordType());
        }
    }

    /**
     * Returns the bookmark collection container.
     */
    public final BookmarkCollectionContainer getContainer() {
        return container;
    }
}
