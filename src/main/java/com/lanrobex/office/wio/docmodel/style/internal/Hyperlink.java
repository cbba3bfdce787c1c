/*
 * Defines the "Hyperlink" character style on the given base id. Its span properties hold a plain
 * ColorProperty and an integer property set to 1, and it is not marked as a custom style.
 */
package com.lanrobex.office.wio.docmodel.style.internal;

import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;

public class Hyperlink extends SpanStyle
{

    private static final long serialVersionUID = 1L;

    public Hyperlink(int bstyle)
    {
        setName("Hyperlink");
        setBaseID(bstyle);
        setSpanProps(createSpanProperties());
    }

    /**
     * Builds a new SpanProperties on every call, so callers may change the result without touching
     * other styles.
     */
    public static SpanProperties createSpanProperties()
    {
        SpanProperties spanprops = new SpanProperties();
        spanprops.setProperty(108, new ColorProperty(-16776961));
        spanprops.setProperty(106, IntProperty.create(1));
        return spanprops;
    }
}
