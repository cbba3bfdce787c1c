/*
 * Builds the "heading 1" paragraph style. It uses the given style id as both base and next style,
 * and it takes its span properties from the Heading1Char recipe. It adds two integer paragraph
 * properties of its own.
 */
package com.lanrobex.office.wio.docmodel.style.internal;

import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;

public class Heading1 extends ParagraphStyle
{

    private static final long serialVersionUID = 1L;

    public Heading1(int bstyle)
    {
        setName("heading 1");
        setProperty(1207, BooleanProperty.TRUE);
        setUIPriority(9);
        setBaseID(bstyle);
        setNextID(bstyle);
        // Each createSpanProperties call builds a new SpanProperties, so this style and a
        // Heading1Char built elsewhere hold equal but separate objects.
        setSpanProps(Heading1Char.createSpanProperties());
        ParagraphProperties paragraphprops = new ParagraphProperties();
        paragraphprops.setProperty(203, IntProperty.create(480));
        paragraphprops.setProperty(204, IntProperty.create(0));
        setParagraphProps(paragraphprops);
    }
}
