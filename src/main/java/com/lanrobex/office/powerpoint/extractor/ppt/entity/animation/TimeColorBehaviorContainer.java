/*
 * Pairs a TimeColorBehaviorAtom with a TimeBehaviorContainer inside one container record. Parsing
 * splits the body into child records, and findInterestingChildren picks out the two typed
 * children. Writing relies on m_children alone.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

public class TimeColorBehaviorContainer extends RecordContainer
{

    public static final int TIMECOLORBEHAVIORCONTAINER = 0;
    public static final int TYPE = 61740;
    private TimeColorBehaviorAtom m_timeColorBehaviorAtom;
    private TimeBehaviorContainer m_timeBehaviorContainer;

    public long getRecordType()
    {
        return 61740L;
    }

    public TimeColorBehaviorContainer()
    {
        setOptions((short) 15);
        // -3796 as a short is the same 16-bit pattern as TYPE 61740.
        setType((short) -3796);
        // A new container gets both children in default form, the atom first. The nested
        // TimeBehaviorContainer brings its own atom and client visual element container.
        m_timeColorBehaviorAtom = new TimeColorBehaviorAtom();
        appendChildRecord(m_timeColorBehaviorAtom);
        m_timeBehaviorContainer = new TimeBehaviorContainer();
        appendChildRecord(m_timeBehaviorContainer);
    }

    public TimeColorBehaviorContainer(byte buffer[], int start, int len)
    {
        readHeader(buffer, start);
        m_children = Record.findChildRecords(buffer, start + 8, len - 8);
        findInterestingChildren();
    }

    /**
     * Assigns a field only on a match, so when rerun after m_children changes, a field from an
     * earlier run survives if its type no longer appears. The last match of a type wins, and an
     * empty child array leaves both fields untouched.
     */
    public void findInterestingChildren()
    {
        if(m_children.length > 0)
        {
            for(int i = 0; i != m_children.length; i++)
                if(m_children[i] instanceof TimeColorBehaviorAtom)
                    m_timeColorBehaviorAtom = (TimeColorBehaviorAtom)m_children[i];
                else
                if(m_children[i] instanceof TimeBehaviorContainer)
                    m_timeBehaviorContainer = (TimeBehaviorContainer)m_children[i];

            return;
        } else
        {
            return;
        }
    }

    public TimeColorBehaviorAtom getTimeColorBehaviorAtom()
    {
        return m_timeColorBehaviorAtom;
    }

    public void setTimeColorBehaviorAtom(TimeColorBehaviorAtom timeColorBehaviorAtom)
    {
        m_timeColorBehaviorAtom = timeColorBehaviorAtom;
    }

    public TimeBehaviorContainer getTimeBehaviorContainer()
    {
        return m_timeBehaviorContainer;
    }

    /**
     * Changes only the field; writeOut emits m_children, so the old child is still what gets
     * written.
     */
    public void setTimeBehaviorContainer(TimeBehaviorContainer timeBehaviorContainer)
    {
        m_timeBehaviorContainer = timeBehaviorContainer;
    }

    public void writeOut(OutputStream out)
        throws IOException
    {
        writeOut(getOptions(), getType(), m_children, out);
    }
}
