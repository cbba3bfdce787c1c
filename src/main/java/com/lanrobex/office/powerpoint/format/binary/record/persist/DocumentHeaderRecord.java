/*
 * Parses a document header atom: version and magic, a length, a count, option and mode fields,
 * then a table of count bytes, a checksum and a table twice as wide. The magic is checked before
 * any later field is read, so an unrecognised file fails early.
 */
package com.lanrobex.office.powerpoint.format.binary.record.persist;

import com.lanrobex.office.powerpoint.format.binary.record.core.Atom;
import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;

/**
 * Header record whose magic bytes identify a PPT file.
 */
public class DocumentHeaderRecord extends Atom {

    public static final int TYPE = 4086;
    private int version, magic, length;
    private short count, options;
    private byte mode, subMode;
    private short padding;
    private byte[] entries;
    private int checksum;
    private byte[] wideEntries;

    /**
     * Constructs an empty DocumentHeader record.
     */
    public DocumentHeaderRecord() {

    }

    public DocumentHeaderRecord(byte[] source, int start, int len) {
        // Get the header
        readHeader(source, start);

        version = LittleEndianReader.readInt(source, start + 8);
        magic = LittleEndianReader.readInt(source, start + 8 + 4);
        int rstart = start + 8 + 4 + 4;

        // Only the two listed magic values pass; any other value throws IllegalStateException with
        // the value formatted as eight hex digits.
        switch (magic) {
            case 0xE391C05F:
            case 0xF3D1C4DF:
                break;
            default:
                throw new IllegalStateException(
                        String
                                .format(
                                        "File doesn't seem to be a PPT file. Magic Bytes = 0x%08X",
                                        magic));
        }
        length = LittleEndianReader.readInt(source, rstart);
        rstart += 4;
        count = LittleEndianReader.readShort(source, rstart);
        rstart += 2;
        options = LittleEndianReader.readShort(source, rstart);
        rstart += 2;
        mode = source[rstart];
        rstart += 1;
        subMode = source[rstart];
        rstart += 1;
        padding = LittleEndianReader.readShort(source, rstart);
        rstart += 2;
        // The variable part starts at data offset 20. With count 3, the entries take offsets
        // 20-22, the checksum 23-26 and wideEntries six bytes from 27. A negative count makes
        // array creation throw NegativeArraySizeException.
        entries = new byte[count];
        System.arraycopy(source, rstart, entries, 0, entries.length);
        rstart += entries.length;
        checksum = LittleEndianReader.readInt(source, rstart);
        rstart += 4;
        wideEntries = new byte[count * 2];
        System.arraycopy(source, rstart, wideEntries, 0, wideEntries.length);
    }

    /**
     * Returns the length field read from data offset 8, not the header's record length.
     */
    public final int getLength() {
        return length;
    }

}
