/*
 * Reads a connection element's id and idx attributes as long integers; the element may not have
 * children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Connection extends ElementRecord {
	public long id;
	public long idx;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
        // Both attributes are required. Long.parseLong throws NumberFormatException on null, on
        // text such as "1.5", and on a value above Long.MAX_VALUE, rather than wrapping around.
        String value = null;
        value = attributes.getValue("id");
        this.id = Long.parseLong(value);
        value = attributes.getValue("idx");
        this.idx = Long.parseLong(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException("Element 'CT_Connection' sholdn't have child element '" + localName + "'!");
	}
}
