/*
 * Holds a boolean read from a val attribute, defaulting to true, with no child elements allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Boolean extends ElementRecord {
    public boolean val;

    public CT_Boolean() {
        // The value stays true when val is missing, so an element with no attributes counts as
        // true.
        this.val = true;
    }

    @Override
    public void setAttributes(final Attributes atts) throws SAXException {
        String tmp = null;
        tmp = atts.getValue("", "val");
        if (tmp != null) {
            // parseBoolean accepts true in any letter case, and 1 is also accepted. TRUE gives
            // true, while 0, false or any other text gives false.
            this.val = (Boolean.parseBoolean(tmp) || "1".equals(tmp));
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(final String qName) {
        throw new RuntimeException("Element 'CT_Boolean' sholdn't have child element '" + qName + "'!");
    }
}
