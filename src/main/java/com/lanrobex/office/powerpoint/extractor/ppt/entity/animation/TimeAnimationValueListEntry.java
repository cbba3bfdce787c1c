/*
 * Holds one value of an animation value list: the TimeAnimationValueAtom that starts it plus up to
 * two TimeVariant records, one kept as value and one as formula. The container builds each entry
 * from the records that follow an atom, and the three-argument constructor assembles one directly.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;

public class TimeAnimationValueListEntry
{

    public static final int VARVALUE = 0;
    public static final int VARFORMULA = 1;
    private TimeAnimationValueAtom m_timeAnimationValueAtom;
    private TimeVariant m_varValue;
    private TimeVariant m_varFormula;

    public TimeAnimationValueListEntry(TimeAnimationValueAtom timeAnimationValueAtom, TimeVariant varValue, TimeVariant varFormula)
    {
        m_timeAnimationValueAtom = timeAnimationValueAtom;
        m_varValue = varValue;
        m_varFormula = varFormula;
    }

    public TimeAnimationValueListEntry(TimeAnimationValueAtom timeAnimationValueAtom, Record records[])
    {
        m_timeAnimationValueAtom = timeAnimationValueAtom;
        // Sorts the variants by record instance: 0 fills the value and 1 the formula, matching
        // VARVALUE and VARFORMULA. A later variant with the same instance overwrites an earlier
        // one. Other records and other instances are ignored, and a missing variant leaves its
        // field null.
        for(int i = 0; i != records.length; i++)
            if((records[i] instanceof TimeVariant) && records[i].getInstance() == 0)
                m_varValue = (TimeVariant)records[i];
            else
            if((records[i] instanceof TimeVariant) && 1 == records[i].getInstance())
                m_varFormula = (TimeVariant)records[i];

    }

    public TimeAnimationValueAtom getTimeAnimationValueAtom()
    {
        return m_timeAnimationValueAtom;
    }

    public void setTimeAnimationValueAtom(TimeAnimationValueAtom timeAnimationValueAtom)
    {
        m_timeAnimationValueAtom = timeAnimationValueAtom;
    }

    public TimeVariant getVarValue()
    {
        return m_varValue;
    }

    public void setVarValue(TimeVariant varValue)
    {
        m_varValue = varValue;
    }

    public TimeVariant getVarFormula()
    {
        return m_varFormula;
    }

    public void setVarFormula(TimeVariant varFormula)
    {
        m_varFormula = varFormula;
    }
}
