/*
 * Leaf record for a signed int val that is 0 unless the val attribute is present; children are
 * rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Overlap extends ElementRecord {

	public int val;

	{
		val = 0;
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String str;

		str = attr.getValue("", "val");
		if (str != null) {
			// Integer.parseInt accepts a leading minus, so "-25" stores -25; values outside the
			// int range throw NumberFormatException.
			val = Integer.parseInt(str);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Overlap' sholdn't have child element '" + name + "'!");
	}
}
