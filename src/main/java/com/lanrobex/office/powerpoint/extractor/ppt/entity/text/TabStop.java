package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TextTabType;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * TabStop record helper class.
 */
public class TabStop implements TextTabType {
    
    /**
     * Position of the tab stop.  The position is relative to the left margin, with the zeroth
     * position being the left indent. If this TabStop instance is the default one, this field is
     * to 1/2 inch.
     */
    private short m_position;

    /**
     * Tab type.  If this TabStop instance is the TabStop default instance, this field is set to
     * left-aligned.
     */
    private short m_type;

    /**
     * Default constructor
     */
    public TabStop() {
        // nothing
    }


    /**
     * Constructor for reading a TabStop record
     *
     * @param position position of the tab stop
     * @param type tab type of the tab stop
     */
    public TabStop(final short position, final short type) {
        // Values are stored without range checks. The no-argument constructor leaves both fields
        // at 0.
        m_position = position;
        m_type = type;
    }


    /**
     * Get the position of the tab stop
     *
     * @return position of the tab stop
     */
    public short getPosition() {
        return m_position;
    }


    /**
     * Set the position of the tab stop
     *
     * @param position the position of the tab stop
     */
    public void setPosition(final short position) {
        m_position = position;
    }


    /**
     * Get the type of the tab stop
     *
     * @return type of the tab stop
     */
    public short getType() {
        return m_type;
    }


    /**
     * Set the type of the tab stop
     *
     * @param type type of the tab stop
     */
    public void setType(final short type) {
        m_type = type;
    }


    /**
     * Write out the value of this object to the specified OutputStream
     *
     * @param out OutputStream to write
     * @throws IOException if an I/O error occurs when writing to the specified OutputStream.
     */
    public void writeOut(OutputStream out) throws IOException {
        // Serialized as 4 bytes, position then type, each a little-endian short. A reader must
        // consume them in this same order.
        LittleEndian.putShort(m_position, out);
        LittleEndian.putShort(m_type, out);
    }

}
