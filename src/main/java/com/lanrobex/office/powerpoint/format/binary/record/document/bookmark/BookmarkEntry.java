/*
 * Parses a bookmark entry: a 76-byte BookmarkAtom directly after the 8-byte header, then any
 * trailing bytes read into an ExtraData.
 */
package com.lanrobex.office.powerpoint.format.binary.record.document.bookmark;

import com.lanrobex.office.powerpoint.format.binary.record.core.ExtraData;
import com.lanrobex.office.powerpoint.format.binary.record.core.RecordContainer;

@SuppressWarnings("unused")
public class BookmarkEntry extends RecordContainer {
    public static final int TYPE = 4048;

    private BookmarkAtom atom;
    private ExtraData extra;

    public BookmarkEntry(byte[] source, int start, int len) {
        // Get the header
        readHeader(source, start);
        // Read the fixed-size bookmark atom
        int offset = start + 8;
        atom = new BookmarkAtom(source, offset, 76);
        offset += 76;

        // The remainder is measured from start, so len 100 leaves 100 - 84 = 16 bytes and extra is
        // read; with len 84 or less, extra stays null.
        int bytesRemaining = start + len - offset;
        if (bytesRemaining > 0) {
            extra = new ExtraData();
            extra.read(source, offset);
        }
    }
}
