/*
 * Holds one numeric data point: idx is a required attribute, formatCode is optional, and the value
 * text is held in the single v child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NumVal extends ElementRecord {

	public long idx;
	public String formatCode;
	public ST_XstringType v;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String str;

		str = attr.getValue("", "idx");
		// With no null check, a missing idx makes Long.parseLong throw NumberFormatException; a
		// value beyond the range of long throws as well.
		idx = Long.parseLong(str);
		str = attr.getValue("", "formatCode");
		if (str != null) {
			formatCode = new String(str);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("v".equals(name)) {
			v = new ST_XstringType();
			return v;
		}
		throw new RuntimeException("Element 'CT_NumVal' sholdn't have child element '" + name + "'!");
	}
}
