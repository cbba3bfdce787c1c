/*
 * Holds one foreground mark of a background-removal effect: four required integer attributes x1,
 * y1, x2 and y2 read from the element, with no children allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectBackgroundRemovalForegroundMark extends ElementRecord {

	public int x1;
	
	public int y1;
	
	public int x2;
	
	public int y2;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "x1");
		x1 = Integer.parseInt(value);

		value = attributes.getValue("", "y1");
		y1 = Integer.parseInt(value);

		value = attributes.getValue("", "x2");
		x2 = Integer.parseInt(value);

		value = attributes.getValue("", "y2");
		y2 = Integer.parseInt(value);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_PictureEffectBackgroundRemovalForegroundMark' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
