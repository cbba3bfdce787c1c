/*
 * Parses two required long values from the x and y attributes; the element takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Point2D extends ElementRecord {

	// #member
    public long x;

    public long y;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String tmpStr = null;
        tmpStr = attributes.getValue("x");
        // A missing x passes null to Long.parseLong, which throws NumberFormatException; if only y
        // is bad, x has already been assigned when the exception leaves.
        x = Long.parseLong(tmpStr);
        tmpStr = attributes.getValue("y");
        y = Long.parseLong(tmpStr);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String name) {
        throw new RuntimeException("Element 'CT_Point2D' sholdn't have child element '" + name + "'!");
    }
}
