package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.StringUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The TextBytesAtom class is a class for accessing the
 * 'TextBytesAtom' record in a PPT file.
 * <p/>
 * The TextBytesAtom contains 8-bit text.
 */
public class TextBytesAtom extends RecordAtom {
    /**
     * Documented record constants
     */
    public static final int TEXTBYTESATOM = 0;

    public static final int TYPE = 4008;

    public long getRecordType() {
        return TYPE;
    }

    /**
     * data for the text field
     */
    private byte[] m_text;

    /**
     * Decoded once by the reading constructor. setText does not refresh it and the default
     * constructor leaves it null; getText decodes the current bytes.
     */
    private String m_textString;


    /**
     * Default constructor
     */
    public TextBytesAtom() {
        setOptions((short) 0);
        setType((short) TYPE);
        m_text = new byte[0];
    }


    /**
     * Constructor for reading an existing TextBytesAtom record from the Document Stream.
     *
     * @param source source data for the TextBytesAtom
     * @param start  start offset of the record data in the source data
     * @param len    length of the record data in the source data
     */
    public TextBytesAtom(final byte[] source, final int start, final int len) {
        super();

        readHeader(source, start);
        int available = Math.max(0, source.length - (start + 8));
        // The header length is capped to the bytes that follow the 8-byte header, and a negative
        // length becomes 0.
        int dataLength = Math.max(0, Math.min(getLength(), available));
        m_text = new byte[dataLength];
        System.arraycopy(source, start + 8, m_text, 0, m_text.length);
        m_textString = getText();
    }


    /**
     * Get text string
     *
     * @return the text
     */
    public String getText() {
        // Decodes the whole array on every call.
        return StringUtil.getFromCompressedUnicode(m_text, 0, m_text.length);
    }


    /**
     * Set the text
     *
     * @param text a new text value
     */
    public void setText(final byte[] text) {
        m_text = text;
        // Keeps the header length in step with the new bytes. The array reference is stored, not
        // copied.
        setLength(text.length);
    }


    public String getTextString() {
        return m_textString;
    }


    public void writeOut(OutputStream out) throws IOException {
        writeLittleEndian(getOptions(), out);
        writeLittleEndian(getType(), out);
        // The length field is taken from m_text, not getLength.
        writeLittleEndian(m_text.length, out);
        out.write(m_text);

    }


}
