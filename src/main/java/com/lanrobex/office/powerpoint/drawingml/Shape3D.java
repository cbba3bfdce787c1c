/*
 * Captures the 3D shape settings of an element: numeric depth, extrusion height and contour width,
 * a preset material name, and optional bevel, color and extension children. readAttributes
 * overwrites only the defaults whose attributes are present. startChild creates and stores the
 * handler for each nested element and returns it for the parser to fill.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class Shape3D extends XmlElementHandler {

    /**
     * Zero is kept when z is absent. Present values go through Long.parseLong, so they must be
     * whole numbers.
     */
    public long depth = 0L;

    public long extrusionHeight = 0L;

    public long contourWidth = 0L;

    /**
     * Default material name, replaced only when prstMaterial is given.
     */
    public String presetMaterial = "warmMatte";

    public Bevel bevelTop;

    public Bevel bevelBottom;

    public ColorValue extrusionColor;

    public ColorValue contourColor;

    public ExtensionList extensionList;

    @Override
    public final void readAttributes(Attributes attributes) {
        String s = attributes.getValue("z");
        if (s != null) {
            depth = Long.parseLong(s);
        }
        String s1 = attributes.getValue("extrusionH");
        if (s1 != null) {
            extrusionHeight = Long.parseLong(s1);
        }
        // s1 is reused for each later attribute, and each read is followed by its own null test.
        s1 = attributes.getValue("contourW");
        if (s1 != null) {
            contourWidth = Long.parseLong(s1);
        }
        s1 = attributes.getValue("prstMaterial");
        if (s1 != null) {
            presetMaterial = new String(s1);
        }
    }

    @Override
    public final XmlElementHandler startChild(String s) {
        if ("bevelT".equals(s)) {
            // A repeated bevelT replaces the earlier Bevel, so only the last one is kept.
            bevelTop = new Bevel();
            return bevelTop;
        } else if ("bevelB".equals(s)) {
            bevelBottom = new Bevel();
            return bevelBottom;
        } else if ("extrusionClr".equals(s)) {
            extrusionColor = new ColorValue();
            return extrusionColor;
        } else if ("contourClr".equals(s)) {
            contourColor = new ColorValue();
            return contourColor;
        } else if ("extLst".equals(s)) {
            extensionList = new ExtensionList();
            return extensionList;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_Shape3D' sholdn't have child element '").append(
                    s).append("'!").toString());
        }
    }
}
