/*
 * Records three optional attributes of a childless transition element; an absent attribute leaves
 * the field default in place (dir "l", both flags false), and any child element raises an
 * exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PrismTransition extends ElementRecord {
    public String dir = "l";
    public boolean isContent = false;
    public boolean isInverted = false;

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

        value = attr.getValue("", "dir");
        if (value != null) {
            dir = new String(value);
        }
        value = attr.getValue("", "isContent");
        if (value != null) {
            // "true" in any letter case or "1" gives true; any other text, such as "0" or "yes",
            // gives false.
            isContent = Boolean.parseBoolean(value) || "1".equals(value);
        }
        value = attr.getValue("", "isInverted");
        if (value != null) {
            // Parsed the same way as isContent, so for example "TRUE" gives true and "false" keeps
            // false.
            isInverted = Boolean.parseBoolean(value) || "1".equals(value);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {


        // Every child is rejected whatever its name or namespace, because this element is parsed
        // as having no content.
        throw new RuntimeException("Element 'CT_PrismTransition' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        return getHandlerWithSetMember(null, localName);
    }

}
