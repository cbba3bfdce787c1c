/*
 * Builds the default numbering style named No List, with UI priority 99 and unhide-when-used set,
 * and no extra property.
 */
package com.lanrobex.office.wio.docmodel.style.internal;

import com.lanrobex.office.wio.docmodel.style.NumberingStyle;

/**
 * The default numbering style "No List".
 */
public class NoList extends NumberingStyle
{

    private static final long serialVersionUID = 1L;

    public NoList()
    {
        setName("No List");
        setDefault(true);
        setUIPriority(99);
        setUnhideWhenUsed(true);
    }
}
