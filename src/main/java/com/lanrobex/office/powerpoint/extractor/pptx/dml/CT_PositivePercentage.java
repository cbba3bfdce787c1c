/*
 * Stores the integer val attribute together with the ColorTransformEnum supplied to the
 * constructor, so type is already set before setAttributes runs; child elements are not allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.properties.ext.ColorTransformEnum;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PositivePercentage extends ElementRecord {

    // #member
    public ColorTransformEnum type;
    public int val;

    public CT_PositivePercentage(ColorTransformEnum type) {
        this.type = type;
    }

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String tmpStr;
        tmpStr = attributes.getValue("val");
        // The attribute is required: null or non-integer text throws NumberFormatException and val
        // keeps its previous value, which is zero on a fresh record.
        val = Integer.parseInt(tmpStr);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String tag) {
        throw new RuntimeException("Element 'CT_PositivePercentage' sholdn't have child element '" + tag + "'!");
    }
}
