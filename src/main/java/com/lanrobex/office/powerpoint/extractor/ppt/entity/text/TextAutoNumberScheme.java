package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Holds a numbering scheme and a starting number, both shorts, serialized together as 4 bytes.
 */
public class TextAutoNumberScheme {

    /**
     * If the hasBullet field in the TextBulletOffsetAtom record is set to 0x01
     * an automatic numbered list is specified by this record.
     */
    private short m_scheme;

    /**
     * The automatic number of the first paragraph in the set
     */
    private short m_startNum;

    /**
     * Both fields start at 0.
     */
    public TextAutoNumberScheme() {
        // nothing
    }

    /**
     * Constructor for reading an existing TextAutoNumberScheme record from the Document Stream.
     *
     * @param scheme the numbering scheme used for the list.
     * @param startNum the starting number of the set of paragraphs.
     */
    public TextAutoNumberScheme(final short scheme, final short startNum) {
        m_scheme = scheme;
        m_startNum = startNum;
    }


    /**
     * Get the numbering scheme used for the list.
     *
     * @return the numbering scheme.
     */
    public short getScheme() {
        return m_scheme;
    }


    /**
     * Sets the numbering scheme to be used for the list
     *
     * @param scheme the numbering scheme to set.
     */
    public void setScheme(final short scheme) {
        m_scheme = scheme;
    }


    /**
     * Get the starting number of the set of paragraphs
     *
     * @return the starting number of the set of paragraphs.
     */
    public short getStartNum() {
        return m_startNum;
    }


    /**
     * Sets the starting number
     *
     * @param startNum the starting number to set
     */
    public void setStartNum(final short startNum) {
        m_startNum = startNum;
    }


    /**
     * The order is scheme, then startNum, each a little-endian short. A reader must use the same
     * order.
     */
    public void writeOut(OutputStream out) throws IOException {
        LittleEndian.putShort(m_scheme, out);
        LittleEndian.putShort(m_startNum, out);
    }

}
