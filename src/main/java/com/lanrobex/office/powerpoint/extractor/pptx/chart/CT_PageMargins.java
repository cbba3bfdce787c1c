/*
 * Reads six required decimal margin attributes of a leaf element into doubles and rejects child
 * elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PageMargins extends ElementRecord {

	public double l;
	public double right;
	public double t;
	public double b;
	public double header;
	public double footer;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String str;

		str = attr.getValue("", "l");
		// None of the six has a default or null check, so a missing attribute throws from
		// Double.parseDouble and leaves the fields read before it already set; "0.75", for
		// example, parses to 0.75.
		l = Double.parseDouble(str);
		// The attribute named r is stored in the field right.
		str = attr.getValue("", "r");
		right = Double.parseDouble(str);
		str = attr.getValue("", "t");
		t = Double.parseDouble(str);
		str = attr.getValue("", "b");
		b = Double.parseDouble(str);
		str = attr.getValue("", "header");
		header = Double.parseDouble(str);
		str = attr.getValue("", "footer");
		footer = Double.parseDouble(str);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_PageMargins' sholdn't have child element '" + name + "'!");
	}
}
