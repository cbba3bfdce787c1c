/*
 * Models a 52-byte atom for a color animation: a flags int followed by three 16-byte color
 * structures for the by, from and to colors. Each structure begins with a little-endian int that
 * names its color model. The typed getters read that int and wrap the raw bytes only when the
 * model matches, returning null otherwise. Flag bits record which parts are in use, and writeOut
 * writes the flags and the three arrays back in read order.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class TimeColorBehaviorAtom extends RecordAtom
{

    public static final int TIMECOLORBEHAVIORATOM = 0;
    public static final int TYPE = 61749;
    /**
     * Size of each color structure; 4 bytes of flags plus three structures gives the 52 set as
     * length.
     */
    public static final int COLOR_STRUCT_SIZE = 16;
    /**
     * Model numbers found in a structure's first int: 0 RGB, 1 HSL (checked only for the by
     * color), 2 index scheme color.
     */
    public static final int RGBCOLORBY_MODEL = 0;
    public static final int HSLCOLORBY_MODEL = 1;
    public static final int INDEXSCHEMECOLOR_MODEL = 2;
    public static final int RGBCOLOR_MODEL = 0;
    public static final int fByPropertyUsed = 1;
    public static final int fFromPropertyUsed = 2;
    public static final int fToPropertyUsed = 4;
    public static final int fColorSpacePropertyUsed = 8;
    public static final int fDirectionPropertyUsed = 16;
    private int m_flags;
    private byte m_colorBy[];
    private byte m_colorFrom[];
    private byte m_colorTo[];

    public long getRecordType()
    {
        return 61749L;
    }

    public TimeColorBehaviorAtom()
    {
        setOptions((short) 0);
        setType((short) -3787);
        // Each array is zero-filled, so its model reads 0. The RGB getters then return a value
        // while the others return null.
        setLength(52);
        m_colorBy = new byte[16];
        for(int i = 0; i != m_colorBy.length; i++)
            m_colorBy[i] = 0;

        m_colorFrom = new byte[16];
        for(int i = 0; i != m_colorFrom.length; i++)
            m_colorFrom[i] = 0;

        m_colorTo = new byte[16];
        for(int i = 0; i != m_colorTo.length; i++)
            m_colorTo[i] = 0;

    }

    public TimeColorBehaviorAtom(byte buffer[], int start, int len)
    {
        readHeader(buffer, start);
        // Body offsets 0, 4, 20 and 36, each shifted by the 8-byte header. The colors are copied
        // into new arrays, so later edits to buffer do not reach them.
        m_flags = LittleEndian.getInt(buffer, start + 0 + 8);
        m_colorBy = new byte[16];
        System.arraycopy(buffer, start + 4 + 8, m_colorBy, 0, m_colorBy.length);
        m_colorFrom = new byte[16];
        System.arraycopy(buffer, start + 20 + 8, m_colorFrom, 0, m_colorFrom.length);
        m_colorTo = new byte[16];
        System.arraycopy(buffer, start + 36 + 8, m_colorTo, 0, m_colorTo.length);
    }

    public int getFlags()
    {
        return m_flags;
    }

    public void setFlags(int flags)
    {
        m_flags = flags;
    }

    public boolean isByPropertyUsed()
    {
        return getFlag(1);
    }

    public void setByPropertyUsed()
    {
    }

    public boolean isFromPropertyUsed()
    {
        return getFlag(2);
    }

    public boolean isToPropertyUsed()
    {
        return getFlag(4);
    }

    public boolean isColorSpacePropertyUsed()
    {
        return getFlag(8);
    }

    public boolean isDirectionPropertyUsed()
    {
        return getFlag(16);
    }

    /**
     * True if any given bit is set. For example, flags 6 means from and to are in use while
     * isByPropertyUsed is false.
     */
    public boolean getFlag(int bit)
    {
        if((getFlags() & bit) != 0)
            return true;
        else
            return false;
    }

    public void setFlag(int bit, boolean value)
    {
        int flags = getFlags();
        if(value)
            flags |= bit;
        else
            flags &= ~bit;
        setFlags(flags);
    }

    /**
     * Returns the live array, so changes to it show up in the typed getters and in writeOut.
     */
    public byte[] getColorBy()
    {
        return m_colorBy;
    }

    /**
     * Example: a by structure whose first int is 1 yields an HSLColorBy from getHSLColorBy and
     * null from this method and from getIndexSchemeColorBy.
     */
    public RGBColorBy getRGBColorBy()
    {
        int model = LittleEndian.getInt(m_colorBy, 0);
        if(model == 0)
            return new RGBColorBy(m_colorBy);
        else
            return null;
    }

    public HSLColorBy getHSLColorBy()
    {
        int model = LittleEndian.getInt(m_colorBy, 0);
        if(1 == model)
            return new HSLColorBy(m_colorBy);
        else
            return null;
    }

    public IndexSchemeColor getIndexSchemeColorBy()
    {
        int model = LittleEndian.getInt(m_colorBy, 0);
        if(2 == model)
            return new IndexSchemeColor(m_colorBy);
        else
            return null;
    }

    /**
     * The from and to colors have no HSL getter, so a model of 1 there makes both of their getters
     * return null.
     */
    public RGBColor getRGBColorFrom()
    {
        int model = LittleEndian.getInt(m_colorFrom, 0);
        if(model == 0)
            return new RGBColor(m_colorFrom);
        else
            return null;
    }

    public IndexSchemeColor gerIndexSchemeColorFrom()
    {
        int model = LittleEndian.getInt(m_colorFrom, 0);
        if(2 == model)
            return new IndexSchemeColor(m_colorFrom);
        else
            return null;
    }

    public RGBColor getRGBColorTo()
    {
        int model = LittleEndian.getInt(m_colorTo, 0);
        if(model == 0)
            return new RGBColor(m_colorTo);
        else
            return null;
    }

    public IndexSchemeColor getIndexSchemeColorTo()
    {
        int model = LittleEndian.getInt(m_colorTo, 0);
        if(2 == model)
            return new IndexSchemeColor(m_colorTo);
        else
            return null;
    }

    /**
     * Stores the array itself, not a copy. writeOut writes it whole, so an array of other than 16
     * bytes moves the body size away from 52 bytes.
     */
    public void setColorBy(byte colorBy[])
    {
        m_colorBy = colorBy;
    }

    public byte[] getColorFrom()
    {
        return m_colorFrom;
    }

    public void setColorFrom(byte colorFrom[])
    {
        m_colorFrom = colorFrom;
    }

    public byte[] getColorTo()
    {
        return m_colorTo;
    }

    public void setColorTo(byte colorTo[])
    {
        m_colorTo = colorTo;
    }

    public void writeOut(OutputStream out)
        throws IOException
    {
        writeOutHeader(out);
        writeLittleEndian(m_flags, out);
        out.write(m_colorBy);
        out.write(m_colorFrom);
        out.write(m_colorTo);
    }
}
