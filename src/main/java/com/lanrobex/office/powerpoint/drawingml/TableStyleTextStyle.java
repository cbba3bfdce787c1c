/*
 * Reads the text formatting for a table style region. Bold and italic come from attributes as raw
 * strings, and createChild stores a font, a font reference, one of several colour forms, or an
 * extension list in separate fields.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TableStyleTextStyle extends XmlElementHandler {
    /**
     * These are kept as text, not booleans, so "def" remains a distinct value beside whatever b or
     * i carry.
     */
    public String bold = "def";
    public String italic = "def";
    public FontInfo font;
    public FontReference fontReference;
    /**
     * Each colour element sets its own field and none clears the others, so more than one can be
     * non-null after parsing.
     */
    public ScRgbColor2 scRgbColor;
    public ScRgbColorBytes sRgbColor;
    public HslColor hslColor;
    public SystemColor systemColor;
    public SchemeColor schemeColor;
    public ScRgbColor presetColor;

    /**
     * A missing b or i keeps "def"; a present value is copied as given, without parsing.
     */
    @Override
    public final void readAttributes(Attributes attributes) {
        String b = attributes.getValue("b");
        if (b != null) {
            bold = new String(b);
        }
        String i = attributes.getValue("i");
        if (i != null) {
            italic = new String(i);
        }
    }

    /**
     * Returns the newly stored handler for a known name and throws a RuntimeException for any
     * other name.
     */
    @Override
    public final XmlElementHandler createChild(String localName) {
        XmlElementHandler childHandler = null;
        if ("font".equals(localName)) {
            childHandler = font = new FontInfo();
        } else if ("fontRef".equals(localName)) {
            childHandler = fontReference = new FontReference();
        } else if ("scrgbClr".equals(localName)) {
            childHandler = scRgbColor = new ScRgbColor2();
        } else if ("srgbClr".equals(localName)) {
            childHandler = sRgbColor = new ScRgbColorBytes();
        } else if ("hslClr".equals(localName)) {
            childHandler = hslColor = new HslColor();
        } else if ("sysClr".equals(localName)) {
            childHandler = systemColor = new SystemColor();
        } else if ("schemeClr".equals(localName)) {
            childHandler = schemeColor = new SchemeColor();
        } else if ("prstClr".equals(localName)) {
            childHandler = presetColor = new ScRgbColor();
        } else if ("extLst".equals(localName)) {
            childHandler = extensionList = new ExtensionList();
        } else {
            throw new RuntimeException("Element 'CT_TableStyleTextStyle' sholdn't have child element '" + localName + "'!");
        }
        return childHandler;
    }
    public ExtensionList extensionList;
}
