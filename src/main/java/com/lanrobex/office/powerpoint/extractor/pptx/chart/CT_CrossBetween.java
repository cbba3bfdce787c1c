package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Record whose only data is the val attribute, kept as the raw string without checking it against
 * allowed values.
 */
public class CT_CrossBetween extends ElementRecord {
	public String val;

    /**
     * Processes the attributes.
     * @param attributes the attributes for the current element
     */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;

        // Only a val attribute with no namespace URI matches. When val is absent, getValue returns
        // null and the String constructor throws NullPointerException.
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
        throw new RuntimeException("Element 'CT_CrossBetween' sholdn't have child element '"+localName+"'!");
    }

}
