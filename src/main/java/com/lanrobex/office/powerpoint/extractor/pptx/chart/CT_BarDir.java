/*
 * Holds the bar direction text taken from the val attribute; any child element is rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BarDir extends ElementRecord {
    public String val;

    public CT_BarDir() {
        // When the val attribute is absent, the value stays col.
        this.val = "col";
    }

    @Override
    public void setAttributes(final Attributes atts) throws SAXException {
        String tmp = null;
        // The lookup uses an empty namespace URI and local name val. It returns null when the
        // attribute is missing, which the check below relies on.
        tmp = atts.getValue("", "val");
        if (tmp != null) {
            this.val = new String(tmp);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(final String qName) {
        throw new RuntimeException("Element 'CT_BarDir' sholdn't have child element '" + qName + "'!");
    }
}
