/*
 * Reads the four attributes l, t, r and b from the empty namespace and stores each as a long. The
 * element takes no children, and any child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EffectExtent extends ElementRecord {
	public long l;
	public long t;
	public long r;
	public long b;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		{
			value = attributes.getValue("", "l");
			// A missing attribute gives null, and Long.parseLong then throws
			// NumberFormatException, leaving in place any fields already set. For example, l="12"
			// gives 12L.
			l = Long.parseLong(value);
		}
		{
			value = attributes.getValue("", "t");
			t = Long.parseLong(value);
		}
		{
			value = attributes.getValue("", "r");
			r = Long.parseLong(value);
		}
		{
			value = attributes.getValue("", "b");
			b = Long.parseLong(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_EffectExtent' sholdn't have child element '" + localName + "'!");
	}

}
