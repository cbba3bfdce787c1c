/*
 * Reads the identifying attributes of a drawing object and creates handlers for its click and
 * hover hyperlinks and its extension list.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualDrawingProps extends ElementHandler {

    // 成员
    public Hyperlink clickLink;
    /**
     * Both links use Hyperlink: 'hlinkClick' fills clickLink and 'hlinkHover' fills hoverLink.
     */
    public Hyperlink hoverLink;
    public ExtensionList2 extensions;

    // 属性：
    public long id;
    public String name;
    public String description;
    public boolean hidden = false;

    @Override
    public final void readAttributes(Attributes attributes) {

        // id and name are required. A missing id makes Long.parseLong throw NumberFormatException,
        // and a missing name makes the String constructor throw NullPointerException. Because id
        // is read first, a bad id stops the method before name is read.
        this.id = Long.parseLong(attributes.getValue("id"));
        this.name = new String(attributes.getValue("name"));
        String valuedescr = attributes.getValue("descr");
        if (valuedescr != null) {
            this.description = new String(valuedescr);
        }
        String valuehidden = attributes.getValue("hidden");
        if (valuehidden != null) {
            // Becomes true only for "true" in any letter case, or "1". Otherwise hidden stays
            // false.
            this.hidden = Boolean.parseBoolean(valuehidden) || "1".equals(valuehidden);
        }
    }

    @Override
    public final ElementHandler childElement(String name) {

        if ("hlinkClick".equals(name)) {
            clickLink = new Hyperlink();
            return clickLink;
        }

        if ("hlinkHover".equals(name)) {
            hoverLink = new Hyperlink();
            return hoverLink;
        }

        if ("extLst".equals(name)) {
            extensions = new ExtensionList2();
            return extensions;
        }

        // Reached for any other or null name. A repeated handled name replaces the earlier
        // handler.
        throw new RuntimeException("Element 'CT_NonVisualDrawingProps' sholdn't have child element '" + name + "'!");
    }
}
