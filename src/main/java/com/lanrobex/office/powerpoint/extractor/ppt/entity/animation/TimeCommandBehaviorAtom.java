/*
 * Models an 8-byte atom holding a mask of which properties are present and an int command behavior
 * type. The parsing constructor reads both little-endian ints right after the 8-byte header.
 * writeOut writes the header, mask and type in that order, matching the length of 8 set for new
 * atoms. The type is kept as a raw int with no range check.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TimeCommandBehaviorType;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class TimeCommandBehaviorAtom extends RecordAtom
    implements TimeCommandBehaviorType
{

    public static final int TIMECOMMANDBEHAVIORATOM = 0;
    public static final int TYPE = 61755;
    /**
     * Bit 1 backs isTypePropertyUsed and bit 2 backs isCommandPropertyUsed.
     */
    public static final int fTypePropertyUsed = 1;
    public static final int fCommandPropertyUsed = 2;
    private int m_masks;
    private int m_commandBehaviorType;

    public long getRecordType()
    {
        return 61755L;
    }

    public TimeCommandBehaviorAtom()
    {
        setOptions((short) 0);
        // -3781 as a short is the 16-bit pattern of TYPE 61755.
        setType((short) -3781);
        setLength(8);
    }

    public TimeCommandBehaviorAtom(byte buffer[], int start, int len)
    {
        readHeader(buffer, start);
        m_masks = LittleEndian.getInt(buffer, start + 0 + 8);
        m_commandBehaviorType = LittleEndian.getInt(buffer, start + 4 + 8);
    }

    public int getMasks()
    {
        return m_masks;
    }

    public void setMasks(int masks)
    {
        m_masks = masks;
    }

    public boolean isTypePropertyUsed()
    {
        return getFlag(1);
    }

    public void setTypePropertyUsed(boolean isTypePropertyUsed)
    {
        setFlag(1, isTypePropertyUsed);
    }

    public boolean isCommandPropertyUsed()
    {
        return getFlag(2);
    }

    public void setCommandPropertyUsed(boolean isCommandPropertyUsed)
    {
        setFlag(2, isCommandPropertyUsed);
    }

    /**
     * True if any of the given bits is set; getFlag(3) is true when either property bit is
     * present.
     */
    public boolean getFlag(int bit)
    {
        if((getMasks() & bit) != 0)
            return true;
        else
            return false;
    }

    /**
     * Example: masks 0 with setFlag(2, true) gives 2, and setFlag(1, true) then gives 3. Clearing
     * ANDs with the complement, so other bits keep their values.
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

    public int getCommandBehaviorType()
    {
        return m_commandBehaviorType;
    }

    /**
     * Stored without checks, and setting a type leaves the type-used bit in the mask unchanged.
     */
    public void setCommandBehaviorType(int commandBehaviorType)
    {
        m_commandBehaviorType = commandBehaviorType;
    }

    public void writeOut(OutputStream out)
        throws IOException
    {
        writeOutHeader(out);
        writeLittleEndian(m_masks, out);
        writeLittleEndian(m_commandBehaviorType, out);
    }
}
