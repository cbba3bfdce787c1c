/*
 * Leaf record whose string val attribute is required and which aborts parsing on any child
 * element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureFormat extends ElementRecord {

	public String val;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String str;

		str = attr.getValue("", "val");
		// With no null check, an element lacking val throws when new String is given null.
		val = new String(str);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_PictureFormat' sholdn't have child element '" + name + "'!");
	}
}
