/*
 * Holds a line's properties. readAttributes reads the optional width and three string settings,
 * and childElement creates one handler per named child for fill, dash, join, line ends and
 * extensions. Each child kind has a single field. If several fill or join children are named,
 * their handlers coexist, and a repeat of the same kind keeps only the last one.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class LineProperties extends ElementHandler {

    // 成员
    public NoFill noFill;
    public SolidFill solidFill;
    public GradientFillProperties gradFill;
    public PatternFillProperties pattFill;
    public PresetLineDashProperties prstDash;
    public CustomDashProperties custDash;
    public LineJoinRoundProperties round;
    public LineJoinBevelProperties bevel;
    public LineJoinMiterProperties miter;
    /**
     * headEnd and tailEnd share LineEndProperties, so which end a handler describes is known only
     * from the field that holds it.
     */
    public LineEndProperties headEnd;
    public LineEndProperties tailEnd;
    public ExtensionList2 extensions;

    // 属性：
    public int width;
    /**
     * cap, compound and alignment stay null when their attributes are absent, and are stored
     * without validation when present.
     */
    public String cap;
    public String compound;
    public String alignment;

    /**
     * Each attribute is read only when present, so absent ones keep their defaults: 0 for width
     * and null for the strings.
     */
    @Override
    public final void readAttributes(Attributes attributes) {

        String valuew = attributes.getValue("w");
        if (valuew != null) {
            // A width that is non-numeric or too large for an int throws NumberFormatException
            // before cap, cmpd and algn are read.
            this.width = Integer.parseInt(valuew);
        }
        String valuecap = attributes.getValue("cap");
        if (valuecap != null) {
            this.cap = new String(valuecap);
        }
        String valuecmpd = attributes.getValue("cmpd");
        if (valuecmpd != null) {
            this.compound = new String(valuecmpd);
        }
        String valuealgn = attributes.getValue("algn");
        if (valuealgn != null) {
            this.alignment = new String(valuealgn);
        }
    }

    /**
     * Compares the name against each handled child in turn, creates the matching handler, stores
     * it in its field and returns it for the caller to fill.
     */
    @Override
    public final ElementHandler childElement(String name) {

        if ("noFill".equals(name)) {
            noFill = new NoFill();
            return noFill;
        }

        if ("solidFill".equals(name)) {
            solidFill = new SolidFill();
            return solidFill;
        }

        if ("gradFill".equals(name)) {
            gradFill = new GradientFillProperties();
            return gradFill;
        }

        if ("pattFill".equals(name)) {
            pattFill = new PatternFillProperties();
            return pattFill;
        }

        if ("prstDash".equals(name)) {
            prstDash = new PresetLineDashProperties();
            return prstDash;
        }

        if ("custDash".equals(name)) {
            custDash = new CustomDashProperties();
            return custDash;
        }

        if ("round".equals(name)) {
            round = new LineJoinRoundProperties();
            return round;
        }

        if ("bevel".equals(name)) {
            bevel = new LineJoinBevelProperties();
            return bevel;
        }

        if ("miter".equals(name)) {
            miter = new LineJoinMiterProperties();
            return miter;
        }

        // 'headEnd' and 'tailEnd' create separate LineEndProperties objects, so filling one never
        // alters the other.
        if ("headEnd".equals(name)) {
            headEnd = new LineEndProperties();
            return headEnd;
        }

        if ("tailEnd".equals(name)) {
            tailEnd = new LineEndProperties();
            return tailEnd;
        }

        if ("extLst".equals(name)) {
            extensions = new ExtensionList2();
            return extensions;
        }

        // Reached for any unhandled or null name, and leaves every field unchanged.
        throw new RuntimeException("Element 'CT_LineProperties' sholdn't have child element '" + name + "'!");
    }
}
