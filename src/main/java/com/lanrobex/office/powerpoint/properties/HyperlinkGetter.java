/*
 * Reads two optional hyperlink values from a HyperlinkProperties by numeric id, with no defaults:
 * each getter returns null when its id is absent and otherwise unwraps the stored value.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.style.EnumValue2;
import com.lanrobex.office.powerpoint.style.HyperlinkProperties;
import com.lanrobex.office.powerpoint.style.IntValue;
import com.lanrobex.office.powerpoint.styles.values.PlaceholderType;

public final class HyperlinkGetter
{
    private HyperlinkProperties source;

    public HyperlinkGetter(HyperlinkProperties source)
    {
        this.source = source;
    }

    public final PlaceholderType getHyperlinkRun()
    {
        // Id 2101 must hold an EnumValue2 whose value is a PlaceholderType.
        EnumValue2 p = (EnumValue2) source.lookup(2101);
        return p == null ? null : (PlaceholderType) ((EnumValue2) p).getValue();
    }

    public final Integer getLanguageId()
    {
        IntValue p = (IntValue) source.lookup(2103);

        return p == null ? null : p.getValue();
    }
}
