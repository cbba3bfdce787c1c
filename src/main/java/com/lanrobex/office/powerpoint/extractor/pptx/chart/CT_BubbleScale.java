/*
 * Holds an integer scale read from the val attribute, defaulting to 100, with no child elements
 * allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BubbleScale extends ElementRecord {
    public long val;

    public CT_BubbleScale() {
        // When val is absent, the value stays 100.
        this.val = 100L;
    }

    @Override
    public void setAttributes(final Attributes atts) throws SAXException {
        String tmp = null;
        tmp = atts.getValue("", "val");
        if (tmp != null) {
            // parseLong accepts only whole numbers, with an optional sign. Text such as 1.5 throws
            // an unchecked NumberFormatException instead of a SAXException.
            this.val = Long.parseLong(tmp);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(final String qName) {
        throw new RuntimeException("Element 'CT_BubbleScale' sholdn't have child element '" + qName + "'!");
    }
}
