/*
 * Reads a number-format leaf: formatCode is required, while sourceLinked is an optional flag that
 * stays false when absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NumFmt extends ElementRecord {

	public String formatCode;
	public boolean sourceLinked;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String str;

		str = attr.getValue("", "formatCode");
		// With no null check, a missing formatCode makes new String throw.
		formatCode = new String(str);
		str = attr.getValue("", "sourceLinked");
		if (str != null) {
			// Accepts both boolean spellings: "true" in any case or "1" give true, while "0",
			// "false" or any other text give false.
			sourceLinked = Boolean.parseBoolean(str) || "1".equals(str);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_NumFmt' sholdn't have child element '" + name + "'!");
	}
}
