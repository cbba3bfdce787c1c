package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.common.FileTimeStruct;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The SlideTime10Atom record is an atom record that holds a slide time as a
 * file time.
 */
public class SlideTime10Atom extends RecordAtom {
    /* <B>0</B> */
    public final static int SLIDETIME10ATOM = 0;
    /* <B>12011</B> */
    public final static int TYPE = 12011;

    /** the record type is 12011 */
    public long getRecordType() {
        return TYPE;
    }

    /** initialize a SlideTime10Atom */
    public SlideTime10Atom() {
        // header
        setOptions((short) SLIDETIME10ATOM);
        setType((short) TYPE);
        // fields
        setLength(8);
        // The struct starts in its default state. SlideContainer sets both of its date-time parts
        // after constructing the atom.
        m_fileTime = new FileTimeStruct();
    }

    /** initialize a SlideTime10Atom from a buffer */
    public SlideTime10Atom(byte[] source, int start, int len) {
        readHeader(source, start);
        // the file time follows the 8-byte record header
        byte[] fileTimeData = new byte[8];
        // Exactly 8 bytes are taken from start + 8, and len is not consulted, so source must hold
        // at least 16 bytes from start.
        System.arraycopy(source, start + 8, fileTimeData, 0,
            fileTimeData.length);
        m_fileTime = new FileTimeStruct(fileTimeData);
    }

    private FileTimeStruct m_fileTime;

    public FileTimeStruct getFileTime() {
        return m_fileTime;
    }

    public void setFileTime(FileTimeStruct fileTime) {
        // writeOut delegates to this struct, so setting it to null makes writeOut throw
        // NullPointerException.
        this.m_fileTime = fileTime;
    }

    /** write out */
    public void writeOut(OutputStream out) throws IOException {
        // record header
        writeOutHeader(out);
        // fields
        m_fileTime.writeOut(out);
    }
}
