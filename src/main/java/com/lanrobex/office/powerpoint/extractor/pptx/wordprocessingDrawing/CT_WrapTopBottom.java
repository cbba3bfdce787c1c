/*
 * Holds top-and-bottom wrap settings: distT and distB, parsed as long when present, and an
 * optional effectExtent child. Unlike the square wrap, it has no wrapText or side distances.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_WrapTopBottom extends ElementRecord {
	public long distT;
	public long distB;
	public CT_EffectExtent effectExtent;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		{
			// An absent distance stays 0, but a value outside the long range or one with a decimal
			// point throws NumberFormatException.
			value = attributes.getValue("", "distT");
			if(value != null) {
				distT = Long.parseLong(value);
			}
		}
		{
			value = attributes.getValue("", "distB");
			if(value != null) {
				distB = Long.parseLong(value);
			}
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A repeated effectExtent replaces the earlier record, and any other name falls through to
		// the RuntimeException.
		if("effectExtent".equals(localName)) {
			effectExtent = new CT_EffectExtent();
			return effectExtent;
		}
		throw new RuntimeException("Element 'CT_WrapTopBottom' sholdn't have child element '" + localName + "'!");
	}

}
