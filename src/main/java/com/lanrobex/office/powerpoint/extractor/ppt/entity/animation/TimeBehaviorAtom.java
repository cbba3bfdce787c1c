/*
 * Models a fixed-size atom of four little-endian ints. The first is a bit mask of which properties
 * are present, followed by the additive, accumulate and transform values. The parsing constructor
 * reads them right after the 8-byte header, and writeOut emits them in the same order, so the
 * 16-byte body round-trips. Flag helpers test and change single bits of the mask.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class TimeBehaviorAtom extends RecordAtom
{

    public static final int TIMEBEHAVIORATOM = 0;
    public static final int TYPE = 61747;
    /**
     * Mask bits read through getFlag; no constant is given here for bit value 2.
     */
    public static final int fAdditivePropertyUsed = 1;
    public static final int fAttributeNamesPropertyUsed = 4;
    private int m_masks;
    private int m_behaviorAdditive;
    private int m_behaviorAccumulate;
    private int m_behaviorTransform;

    public long getRecordType()
    {
        return 61747L;
    }

    public TimeBehaviorAtom()
    {
        setOptions((short) 0);
        setType((short) -3789);
        // 16 bytes is the body writeOut produces: four 4-byte ints. All fields start at 0, so
        // every flag reads false.
        setLength(16);
    }

    public TimeBehaviorAtom(byte buffer[], int start, int len)
    {
        readHeader(buffer, start);
        // Offsets are relative to the body, hence the +8 past the header.
        m_masks = LittleEndian.getInt(buffer, start + 0 + 8);
        m_behaviorAdditive = LittleEndian.getInt(buffer, start + 4 + 8);
        m_behaviorAccumulate = LittleEndian.getInt(buffer, start + 8 + 8);
        m_behaviorTransform = LittleEndian.getInt(buffer, start + 12 + 8);
    }

    public int getMasks()
    {
        return m_masks;
    }

    public void setMasks(int masks)
    {
        m_masks = masks;
    }

    public boolean isAdditivePropertyUsed()
    {
        return getFlag(1);
    }

    public void setAdditivePropertyUsed(boolean isAdditivePropertyUsed)
    {
        setFlag(1, isAdditivePropertyUsed);
    }

    public boolean isAttributeNamesPropertyUsed()
    {
        return getFlag(4);
    }

    public void setAttributeNamesPropertyUsed(boolean isAttributeNamesPropertyUsed)
    {
        setFlag(4, isAttributeNamesPropertyUsed);
    }

    /**
     * True if any of the given bits is set, so getFlag(5) is true when only bit 4 is set.
     */
    public boolean getFlag(int bit)
    {
        if((getMasks() & bit) != 0)
            return true;
        else
            return false;
    }

    /**
     * Sets or clears the given bits and keeps the rest. Example: masks 5 with setFlag(1, false)
     * becomes 4, and setFlag(2, true) then gives 6.
     */
    public void setFlag(int bit, boolean value)
    {
        int flags = getMasks();
        if(value)
            flags |= bit;
        else
            flags &= ~bit;
        setMasks(flags);
    }

    public int getBehaviorAdditive()
    {
        return m_behaviorAdditive;
    }

    public void setBehaviorAdditive(int behaviorAdditive)
    {
        m_behaviorAdditive = behaviorAdditive;
    }

    public int getBehaviorAccumulate()
    {
        return m_behaviorAccumulate;
    }

    public void setBehaviorAccumulate(int behaviorAccumulate)
    {
        m_behaviorAccumulate = behaviorAccumulate;
    }

    public int getBehaviorTransform()
    {
        return m_behaviorTransform;
    }

    public void setBehaviorTransform(int behaviorTransform)
    {
        m_behaviorTransform = behaviorTransform;
    }

    public void writeOut(OutputStream out)
        throws IOException
    {
        writeOutHeader(out);
        writeLittleEndian(m_masks, out);
        writeLittleEndian(m_behaviorAdditive, out);
        writeLittleEndian(m_behaviorAccumulate, out);
        writeLittleEndian(m_behaviorTransform, out);
    }
}
