/*
 * Leaf record holding one numeric val attribute, which stays 5 unless the element supplies one;
 * any child element is rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MarkerSize extends ElementRecord {

	public long val;

	{
		// Set before setAttributes runs, so an element without a val attribute keeps 5.
		val = 5;
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String str;

		str = attr.getValue("", "val");
		if (str != null) {
			// Text such as "7" stores 7; non-numeric text throws NumberFormatException, which is
			// unchecked and not wrapped in SAXException.
			val = Long.parseLong(str);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_MarkerSize' sholdn't have child element '" + name + "'!");
	}
}
