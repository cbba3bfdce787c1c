/*
 * Builds the default span style named Default Paragraph Font, with UI priority 1 and
 * unhide-when-used set, and property 1207 set to TRUE as Normal also does.
 */
package com.lanrobex.office.wio.docmodel.style.internal;

import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;

/**
 * The default span style "Default Paragraph Font".
 */
public class DefaultParagraphFont extends SpanStyle
{

    private static final long serialVersionUID = 1L;

    public DefaultParagraphFont()
    {
        setName("Default Paragraph Font");
        setDefault(true);
        setUIPriority(1);
        setUnhideWhenUsed(true);
        setProperty(1207, BooleanProperty.TRUE);
    }
}
