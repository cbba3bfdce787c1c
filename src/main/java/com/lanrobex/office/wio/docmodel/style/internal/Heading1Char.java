/*
 * Defines the custom character style "Heading 1 Char" on the given base id. Its static
 * createSpanProperties recipe is reused by Heading1, so both styles carry the same span values.
 */
package com.lanrobex.office.wio.docmodel.style.internal;

import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.ThemedColorProperty;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;

public class Heading1Char extends SpanStyle
{

    private static final long serialVersionUID = 1L;

    public Heading1Char(int bstyle)
    {
        setName("Heading 1 Char");
        setBaseID(bstyle);
        setCustomStyle(true);
        setUIPriority(9);
        setSpanProps(createSpanProperties());
    }

    /**
     * Returns a new object on each call with a boolean flag, a theme colour tied to "accent1" and
     * an integer property of 28.
     */
    public static SpanProperties createSpanProperties()
    {
        SpanProperties props = new SpanProperties();
        props.setProperty(105, BooleanProperty.TRUE);
        props.setProperty(108, new ThemedColorProperty(-13213807, "accent1", 191, 0));
        props.setProperty(107, IntProperty.create(28));
        return props;
    }
}
