/*
 * Builds the "Plain Text" paragraph style on the given base id with three integer paragraph
 * properties. Its span properties depend on the document, because the font must be resolved
 * through it.
 */
package com.lanrobex.office.wio.docmodel.style.internal;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;

public class PlainText extends ParagraphStyle
{

    private static final long serialVersionUID = 1L;

    public PlainText(int bstyle, IWordDocument doc)
    {
        setName("Plain Text");
        setUnhideWhenUsed(true);
        setUIPriority(99);
        setBaseID(bstyle);
        setProperty(1207, BooleanProperty.TRUE);
        // The document is passed through so PlainTextChar can look up the font id; a null doc
        // fails there with a NullPointerException.
        setSpanProps(PlainTextChar.createSpanProperties(doc));
        ParagraphProperties pProps = new ParagraphProperties();
        pProps.setProperty(206, IntProperty.create(240));
        pProps.setProperty(205, IntProperty.create(0));
        pProps.setProperty(204, IntProperty.create(0));
        setParagraphProps(pProps);
    }
}
