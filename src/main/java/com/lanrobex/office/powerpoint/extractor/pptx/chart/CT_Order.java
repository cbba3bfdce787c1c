/*
 * Leaf record with a numeric val that defaults to 2 and is overridden only when a val attribute is
 * present; any child element is rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Order extends ElementRecord {

	public long val;

	{
		val = 2;
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String str;

		str = attr.getValue("", "val");
		if (str != null) {
			// Non-numeric text throws NumberFormatException, which is unchecked and not wrapped in
			// SAXException.
			val = Long.parseLong(str);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Order' sholdn't have child element '" + name + "'!");
	}
}
