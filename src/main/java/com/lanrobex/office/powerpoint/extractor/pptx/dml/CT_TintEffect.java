/*
 * Keeps hue and amt of a childless element, each 0 when its attribute is missing; a present value
 * must parse as an int or NumberFormatException propagates.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TintEffect extends ElementRecord {

	public int hue = 0;
	public int amt = 0;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String value = null;
		value = attr.getValue("hue");
		if (value != null) {
			// The two attributes are read independently, so an element with only hue leaves amt at
			// 0.
			hue = Integer.parseInt(value);
		}
		value = attr.getValue("amt");
		if (value != null) {
			amt = Integer.parseInt(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TintEffect' sholdn't have child element '" + name + "'!");
	}

}
