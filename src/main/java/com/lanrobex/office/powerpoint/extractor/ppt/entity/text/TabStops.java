package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * TabStops record helper class.
 */
public class TabStops {

    /**
     * If the TabStops structure is the TextMasterTabStopsAtom instance, this field is 0, and the
     * tabStops field is empty.
     */
    private short m_count;

    /**
     * Array of tab stops.
     */
    private TabStop[] m_tabStops;


    /**
     * Default constructor
     */
    public TabStops() {
        m_count = 0;
        m_tabStops = new TabStop[0];
    }


    /**
     * Constructor for reading a TabStops record
     *
     * @param count  the number of tab stops
     * @param tabStops tab stops
     */
    public TabStops(final short count, final TabStop[] tabStops) {
        // count must be between 0 and tabStops.length, or the allocation or System.arraycopy
        // throws. Only the first count entries are copied into a new array.
        m_count = count;
        m_tabStops = new TabStop[count];
        System.arraycopy(tabStops, 0, m_tabStops, 0, count);
    }


    /**
     * Get the number of tab stops
     *
     * @return the number of tab stops
     */
    public short getCount() {
        return m_count;
    }


    /**
     * Set the number of tab stops
     *
     * @param count the number of tab stops
     */
    public void setCount(final short count) {
        m_count = count;
    }


    /**
     * Get the tab stops
     *
     * @return array of tab stops
     */
    public TabStop[] getTabStops() {
        return m_tabStops;
    }


    /**
     * Set the tab stops
     *
     * @param tabStops array of tab stops
     */
    public void setTabStops(final TabStop[] tabStops) {
        m_tabStops = tabStops;
    }


    /**
     * Writes count as a little-endian short, followed by count 4-byte tab stops.
     */
    public void writeOut(OutputStream out) throws IOException {
        LittleEndian.putShort(m_count, out);
        if ( m_tabStops != null && m_tabStops.length > 0 ) {
            // The loop runs to m_count, not to the array length, so setCount and setTabStops must
            // be kept consistent. With a null or empty array, only the count is written.
            for ( int i = 0; i != m_count; i++ ) {
                m_tabStops[i].writeOut(out);
            }
        }
    }

}
