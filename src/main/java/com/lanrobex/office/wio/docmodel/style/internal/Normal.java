/*
 * Builds the default paragraph style named Normal and sets property 1207 to TRUE, but sets no UI
 * priority or unhide-when-used flag.
 */
package com.lanrobex.office.wio.docmodel.style.internal;

import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;

/**
 * The default paragraph style "Normal".
 */
public class Normal extends ParagraphStyle
{

    private static final long serialVersionUID = 1L;

    public Normal()
    {
        setName("Normal");
        setDefault(true);
        setProperty(1207, BooleanProperty.TRUE);
    }
}
