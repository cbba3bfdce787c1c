/*
 * Holds a chart target's required type text and optional lvl number, which defaults to 0, and
 * rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLOleChartTargetElement extends ElementRecord {
	public String type;
	public long lvl = 0;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("type");
		// type is read first and is required: without it new String(null) throws
		// NullPointerException before lvl is read.
		type = new String(value);
		value = attributes.getValue("lvl");
		if(value != null){
			// A present lvl that is not a whole number, such as "1.5", throws
			// NumberFormatException.
			lvl = Long.parseLong(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TLOleChartTargetElement' sholdn't have child element '"+ name +"'!");
	}
}
