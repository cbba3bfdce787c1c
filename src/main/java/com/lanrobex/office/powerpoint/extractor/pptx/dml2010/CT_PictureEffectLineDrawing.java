/*
 * Parses a line-drawing picture effect. The optional integer attributes trans and pencilSize
 * replace their defaults, and the element accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectLineDrawing extends ElementRecord {

	/**
	 * Kept unless trans is present. For example, pencilSize="4" alone gives trans 25 and
	 * pencilSize 4.
	 */
	public int trans = 25;

	public int pencilSize = 0;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "trans");
		if (value != null) {
			trans = Integer.parseInt(value);
		}

		value = attributes.getValue("", "pencilSize");
		if (value != null) {
			pencilSize = Integer.parseInt(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_PictureEffectLineDrawing' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
