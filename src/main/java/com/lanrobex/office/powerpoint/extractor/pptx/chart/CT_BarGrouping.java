/*
 * Holds the bar grouping text taken from the val attribute; any child element is rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BarGrouping extends ElementRecord {
    public String val;

    public CT_BarGrouping() {
        // When val is absent, the value stays clustered.
        this.val = "clustered";
    }

    @Override
    public void setAttributes(final Attributes atts) throws SAXException {
        String tmp = null;
        // Only an unprefixed val attribute is found. If it is missing, null leaves the default in
        // place, and the text is not checked against any list of values.
        tmp = atts.getValue("", "val");
        if (tmp != null) {
            this.val = new String(tmp);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(final String qName) {
        throw new RuntimeException("Element 'CT_BarGrouping' sholdn't have child element '" + qName + "'!");
    }
}
