/*
 * Parses the val attribute of an unsigned-integer element into a long and rejects child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_UnsignedInt extends ElementRecord{
	public long val;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value;
		value= attributes.getValue("","val");
		// parseLong accepts an optional sign followed by decimal digits, so "7" gives 7. A missing
		// or non-numeric val throws NumberFormatException.
		val=Long.parseLong(value);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		throw new RuntimeException("Element 'CT_UnsignedInt' sholdn't have child element '" + name + "'!");
	}
}
