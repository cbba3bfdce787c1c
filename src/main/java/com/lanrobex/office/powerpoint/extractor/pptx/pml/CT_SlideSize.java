/*
 * Parses a slide size from its cx and cy attributes as ints, with type falling back to custom when
 * it is omitted.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideSize extends ElementRecord {
    /*cx - required*/
    public int cx;

    /*cy - required*/
    public int cy;

    /*type - default="custom"*/
    public String type = "custom";

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;

        // cx and cy are required. A missing or non-numeric value makes Integer.parseInt throw a
        // NumberFormatException, and so does a value beyond the int range, such as 3000000000.
        value = attributes.getValue("cx");
        cx=Integer.parseInt(value);

        value = attributes.getValue("cy");
        cy=Integer.parseInt(value);

        value = attributes.getValue("type");
        if (value != null)
            type=new String(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        throw new RuntimeException("Element 'CT_SlideSize' sholdn't have child element '" + localName + "'!");    }

}
