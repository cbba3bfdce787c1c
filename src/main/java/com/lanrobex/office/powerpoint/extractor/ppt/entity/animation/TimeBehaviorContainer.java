/*
 * Groups the records of one behavior inside a container record. These are a TimeBehaviorAtom, an
 * optional TimeStringListContainer and TimePropertyList, and a ClientVisualElementContainer.
 * Parsing splits the body into child records and picks each known type into its own field; any
 * other child type stays only in m_children. Writing goes through m_children alone, so the typed
 * fields are references into that list as the constructors built it.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

public class TimeBehaviorContainer extends RecordContainer
{

    public static final int TIMEBEHAVIORCONTAINER = 0;
    public static final int TYPE = 61738;
    private TimeBehaviorAtom m_timeBehaviorAtom;
    private TimeStringListContainer m_timeStringListContainer;
    private TimePropertyList m_timePropertyList4TimeBehavior;
    private ClientVisualElementContainer m_clientVisualElementContainer;

    public long getRecordType()
    {
        return 61738L;
    }

    public TimeBehaviorContainer()
    {
        setOptions((short) 15);
        // -3798 as a short is the same 16-bit pattern as TYPE 61738.
        setType((short) -3798);
        // A new container starts with just an atom and a client visual element container as
        // children, in that order. The string list and property list fields stay null.
        m_timeBehaviorAtom = new TimeBehaviorAtom();
        appendChildRecord(m_timeBehaviorAtom);
        m_clientVisualElementContainer = new ClientVisualElementContainer();
        appendChildRecord(m_clientVisualElementContainer);
    }

    public TimeBehaviorContainer(byte buffer[], int start, int len)
    {
        readHeader(buffer, start);
        m_children = Record.findChildRecords(buffer, start + 8, len - 8);
        // When a type appears more than once, the last occurrence wins. A missing type leaves its
        // field null, so callers of the getters must allow for null.
        for(int i = 0; i != m_children.length; i++)
            if(m_children[i] instanceof TimeBehaviorAtom)
                m_timeBehaviorAtom = (TimeBehaviorAtom)m_children[i];
            else
            if(m_children[i] instanceof TimeStringListContainer)
                m_timeStringListContainer = (TimeStringListContainer)m_children[i];
            else
            if(m_children[i] instanceof TimePropertyList)
                m_timePropertyList4TimeBehavior = (TimePropertyList)m_children[i];
            else
            if(m_children[i] instanceof ClientVisualElementContainer)
                m_clientVisualElementContainer = (ClientVisualElementContainer)m_children[i];

    }

    public TimeBehaviorAtom getTimeBehaviorAtom()
    {
        return m_timeBehaviorAtom;
    }

    /**
     * This and the other setters change only the field, not m_children. writeOut still emits the
     * children held there.
     */
    public void setTimeBehaviorAtom(TimeBehaviorAtom timeBehaviorAtom)
    {
        m_timeBehaviorAtom = timeBehaviorAtom;
    }

    public TimeStringListContainer getTimeStringListContainer()
    {
        return m_timeStringListContainer;
    }

    public void setTimeStringListContainer(TimeStringListContainer timeStringListContainer)
    {
        m_timeStringListContainer = timeStringListContainer;
    }

    public TimePropertyList getTimePropertyList4TimeBehavior()
    {
        return m_timePropertyList4TimeBehavior;
    }

    public void setTimePropertyList4TimeBehavior(TimePropertyList timePropertyList4TimeBehavior)
    {
        m_timePropertyList4TimeBehavior = timePropertyList4TimeBehavior;
    }

    public ClientVisualElementContainer getClientVisualElementContainer()
    {
        return m_clientVisualElementContainer;
    }

    public void setClientVisualElementContainer(ClientVisualElementContainer clientVisualElementContainer)
    {
        m_clientVisualElementContainer = clientVisualElementContainer;
    }

    public void writeOut(OutputStream out)
        throws IOException
    {
        writeOut(getOptions(), getType(), m_children, out);
    }
}
