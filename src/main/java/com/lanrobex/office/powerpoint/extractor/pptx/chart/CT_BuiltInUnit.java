/*
 * Holds a display-unit name read from the val attribute; any child element is rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BuiltInUnit extends ElementRecord {
    public String val;

    public CT_BuiltInUnit() {
        // When val is absent, the value stays thousands.
        this.val = "thousands";
    }

    @Override
    public void setAttributes(final Attributes atts) throws SAXException {
        String tmp = null;
        tmp = atts.getValue("", "val");
        // Only an unprefixed val attribute is read. Its text is stored as given, without checking
        // it against known unit names.
        if (tmp != null) {
            this.val = new String(tmp);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(final String qName) {
        throw new RuntimeException("Element 'CT_BuiltInUnit' sholdn't have child element '" + qName + "'!");
    }
}
