/*
 * Reads the required val attribute of a run's vertical-alignment element. val has no null check,
 * so a missing attribute makes new String(null) throw NullPointerException. Any child element
 * raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_VerticalAlignRun extends ElementRecord {
	public String val;

	public CT_VerticalAlignRun() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		val = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_VerticalAlignRun' sholdn't have child element '" + name + "'!");
	}
}
