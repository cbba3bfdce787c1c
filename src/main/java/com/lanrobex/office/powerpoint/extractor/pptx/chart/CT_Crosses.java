package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Record holding the val attribute as an unchecked string. It accepts no child elements.
 */
public class CT_Crosses extends ElementRecord{
	public String val;

    /**
     * Processes the attributes.
     * @param attributes the attributes for the current element
     */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;

        // A namespaced val does not match here. A missing val gives null, which makes new String
        // throw NullPointerException.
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
        throw new RuntimeException("Element 'CT_Crosses' sholdn't have child element '"+localName+"'!");
    }

}
