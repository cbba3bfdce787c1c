package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Record for a label position. val is kept as the raw attribute string, and no children are
 * allowed.
 */
public class CT_DLblPos extends ElementRecord {
	public String val;

    /**
     * Processes the attributes.
     * @param attributes the attributes for the current element
     */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;

        // Reads val without a namespace. A missing val yields null, which new String rejects with
        // a NullPointerException.
        value = attributes.getValue("", "val");
        val = new String(value);
    }

    /**
     * Rejects any child element, since this element has none.
     * @param localName the child element's local name (without namespace prefix)
     * @return never returns normally
     */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
        throw new RuntimeException("Element 'CT_DLblPos' sholdn't have child element '"+localName+"'!");
    }

}
