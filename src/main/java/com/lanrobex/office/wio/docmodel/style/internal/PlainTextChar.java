/*
 * Defines the custom character style "Plain Text Char" on the given base id. Its static span
 * recipe is shared with PlainText, and building it requires a document to turn a font name into an
 * id.
 */
package com.lanrobex.office.wio.docmodel.style.internal;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;

public class PlainTextChar extends SpanStyle
{

    private static final long serialVersionUID = 1L;

    public PlainTextChar(int bstyle, IWordDocument doc)
    {
        setName("Plain Text Char");
        setBaseID(bstyle);
        setCustomStyle(true);
        setUIPriority(99);
        setSpanProps(createSpanProperties(doc));
    }

    /**
     * Stores the id that doc.getFontId returns for "Courier New" under property 100 and the value
     * 21 under 107, in a new object on each call.
     */
    public static SpanProperties createSpanProperties(IWordDocument doc)
    {
        SpanProperties spanprops = new SpanProperties();
        spanprops.setProperty(100, IntProperty.create(doc.getFontId("Courier New")));
        spanprops.setProperty(107, IntProperty.create(21));
        return spanprops;
    }
}
