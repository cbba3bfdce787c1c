/*
 * Parses a ratio's n and d attributes as longs and accepts no child elements. Both attributes are
 * required, since Long.parseLong(null) throws NumberFormatException. A d of 0 is stored as given,
 * because nothing here divides.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Ratio extends ElementRecord {
	public long n;
	public long d;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String strValue = null;
		
		strValue = attr.getValue("n");
		this.n = Long.parseLong(strValue);

		strValue = attr.getValue("d");
		this.d = Long.parseLong(strValue);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Ratio' sholdn't have child element '" + name + "'!");
	}
}
