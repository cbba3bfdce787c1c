/*
 * Parses a container record and regroups its child records into entries, each starting at a
 * TimeAnimationValueAtom. An entry owns the records that follow its atom, up to the next such
 * atom. The parsing constructor reads the 8-byte header and lets Record.findChildRecords split the
 * rest of the body. It then builds the entry array from that child list. Serialization writes
 * m_children only, so the entry array is built once at parse time and is not consulted when
 * writing.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class TimeAnimationValueListContainer extends RecordContainer
{

    public static final int TIMEANIMATIONVALUELISTCONTAINER = 0;
    public static final int TYPE = 61759;
    private TimeAnimationValueListEntry[] m_timeAnimationValueListEntrySet;

    public long getRecordType()
    {
        return 61759L;
    }

    public TimeAnimationValueListContainer()
    {
        setOptions((short) 15);
        // -3777 as a short has the same 16 bits as TYPE 61759, the value getRecordType reports.
        setType((short) -3777);
        m_timeAnimationValueListEntrySet = new TimeAnimationValueListEntry[0];
    }

    public TimeAnimationValueListContainer(byte buffer[], int start, int len)
    {
        readHeader(buffer, start);
        // Children start after the 8-byte header, and the header's size is taken off len.
        m_children = Record.findChildRecords(buffer, start + 8, len - 8);
        Vector<TimeAnimationValueListEntry> vtr = new Vector<TimeAnimationValueListEntry>();
        for(int i = 0; i != m_children.length; i++)
            if(m_children[i] instanceof TimeAnimationValueAtom)
            {
                // Each value atom owns the records up to the next value atom
                int endPos;
                for(endPos = i + 1; endPos < m_children.length && !(m_children[endPos] instanceof TimeAnimationValueAtom); endPos++);
                // Worked case: children [Atom, Variant, Variant, Atom] give endPos 3 for i 0, so
                // clen is 2. A value atom followed directly by another gives clen 0 and an entry
                // with no variants.
                int clen = (endPos - i) - 1;
                boolean emptySet = false;
                if(clen == 0)
                    emptySet = true;
                Record spaChildren[] = new Record[clen];
                System.arraycopy(m_children, i + 1, spaChildren, 0, clen);
                TimeAnimationValueListEntry entry = new TimeAnimationValueListEntry((TimeAnimationValueAtom)m_children[i], spaChildren);
                vtr.add(entry);
                // Skips the records just copied, so that with the loop's own increment i lands on
                // the next value atom. Records before the first value atom belong to no entry.
                i += clen;
            }

        m_timeAnimationValueListEntrySet = vtr.toArray(new TimeAnimationValueListEntry[vtr.size()]);
    }

    public TimeAnimationValueListEntry[] getTimeAnimationValueListEntrySet()
    {
        return m_timeAnimationValueListEntrySet;
    }

    public void setTimeAnimationValueListEntrySet(TimeAnimationValueListEntry timeAnimationValueListEntrySet[])
    {
        // Replaces only the entry array; m_children, which writeOut serializes, is left as it was.
        m_timeAnimationValueListEntrySet = timeAnimationValueListEntrySet;
    }

    public void writeOut(OutputStream out)
        throws IOException
    {
        writeOut(getOptions(), getType(), m_children, out);
    }
}
