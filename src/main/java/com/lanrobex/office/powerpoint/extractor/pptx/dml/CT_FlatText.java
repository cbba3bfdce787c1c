/*
 * Reads the optional z attribute of a flat-text element into a long and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FlatText extends ElementRecord{

	public CT_FlatText() {
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		// When z is absent the field keeps its default of 0; a non-numeric value throws
		// NumberFormatException.
		if((value = attrs.getValue("z"))!=null)
			z = Long.parseLong(value);
	}

	public long z = 0;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_FlatText' sholdn't have child element '"+ localName + "'!");
	}

}
