package com.lanrobex.office.powerpoint.format.binary.record.external;

import com.lanrobex.office.powerpoint.format.binary.record.core.Atom;
import com.lanrobex.office.powerpoint.format.binary.record.core.OffsetAware;

/**
 * Atom holding raw binary data; when the header options are non-zero
 * the first four bytes of the data are skipped.
 */
public class CompressedBinaryRecord extends Atom implements
        OffsetAware {
    public static final int TYPE = 4113;
    private boolean compressed;
    private byte[] data;
    private int flags;
    protected int index;


    /**
     * <p>The constructor.</p>
     *
     * @param source   The byte array containing the recordID, typeID, and data.
     * @param start    The start offset into the byte array.
     * @param length      The length of the record's data.
     */
    public CompressedBinaryRecord(byte[] source, int start, int length) {
        // Get the header
        readHeader(source, start);
        // Save the value part away for now
        int recordLength = getRecordLength();
        if (recordLength < 0 || start + 8 > source.length
                || recordLength > source.length - start - 8) {
            throw new IllegalStateException("Record length " + recordLength
                    + " exceeds the available data");
        }
        data = new byte[recordLength];
        System.arraycopy(source, start + 8, data, 0, data.length);
        compressed = getOptions() != 0;
    }


    /**
     * Sets the offset of this record.
     *
     * @param pos is the offset of this record.
     */
    @Override
    public final void setOffset(int pos) {
        index = pos;
    }


    public final byte[] getData() {
        if (compressed) {
            byte[] uncompressed = new byte[data.length - 4];
            System.arraycopy(data, 4, uncompressed, 0, uncompressed.length);
            return uncompressed;
        } else {
            return data;
        }
    }


    public final void setFlags(int flags) {
        this.flags = flags;
    }


}
