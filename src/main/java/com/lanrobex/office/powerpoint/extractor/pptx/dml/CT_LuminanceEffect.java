/*
 * Reads the bright and contrast attributes as ints, each staying 0 when absent, and throws on any
 * child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LuminanceEffect extends ElementRecord {
	public int bright = 0;
	public int contrast = 0;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("bright");
		// A value that is not an integer, or is outside int range, makes Integer.parseInt throw
		// NumberFormatException before contrast is read.
		if (value != null)
			this.bright = Integer.parseInt(value);
		value = attributes.getValue("contrast");
		if (value != null)
			this.contrast = Integer.parseInt(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_LuminanceEffect' sholdn't have child element '" + name + "'!");
	}
}
