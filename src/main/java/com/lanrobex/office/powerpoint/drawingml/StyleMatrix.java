/*
 * Reads a named matrix of style lists. It takes an optional name attribute and up to four list
 * children for fills, lines, effects and background fills, each created on demand by startChild
 * and kept in its own field.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class StyleMatrix extends XmlElementHandler {

    public String name;

    public FillStyleList fillStyleList;

    public LineStyleList lineStyleList;

    public EffectStyleList effectStyleList;

    public BgFillStyleList bgFillStyleList;

    @Override
    public final void readAttributes(Attributes attributes) {
        // name stays null when the attribute is absent.
        String s = attributes.getValue("name");
        if (s != null) {
            name = new String(s);
        }
    }

    @Override
    public final XmlElementHandler startChild(String s) {
        // A second child with the same name replaces the earlier list object rather than merging
        // with it.
        if ("fillStyleLst".equals(s)) {
            fillStyleList = new FillStyleList();
            return fillStyleList;
        } else if ("lnStyleLst".equals(s)) {
            lineStyleList = new LineStyleList();
            return lineStyleList;
        } else if ("effectStyleLst".equals(s)) {
            effectStyleList = new EffectStyleList();
            return effectStyleList;
        } else if ("bgFillStyleLst".equals(s)) {
            bgFillStyleList = new BgFillStyleList();
            return bgFillStyleList;
        } else {
            throw new RuntimeException(new StringBuilder(
                    "Element 'CT_StyleMatrix' sholdn't have child element '").append(s).append("'!").toString());
        }
    }
}
