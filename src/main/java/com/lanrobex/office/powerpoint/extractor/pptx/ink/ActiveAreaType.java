/*
 * Captures four optional attributes of an element that may not contain child elements. size and
 * units are kept as text, while height and width are parsed into BigDecimal. Each attribute is
 * read with no namespace, and a missing one leaves its field null. Any child element is rejected
 * with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ActiveAreaType extends ElementRecord {

	public String size;
	public BigDecimal height;
	public BigDecimal width;
	public String units;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// size
		val = attributes.getValue("", "size");
		if (val != null) {
			size = new String(val);
		}
		
		// height
		val = attributes.getValue("", "height");
		if (val != null) {
			// Parsing goes through double, so "12.5" becomes 12.5 and "1e2" becomes 100.0. Text
			// that is not a number throws NumberFormatException, and so does "NaN", which fails
			// inside BigDecimal.valueOf.
			height = BigDecimal.valueOf(Double.parseDouble(val));
		}
		
		// width
		val = attributes.getValue("", "width");
		if (val != null) {
			width = BigDecimal.valueOf(Double.parseDouble(val));
		}
		
		// units
		val = attributes.getValue("", "units");
		if (val != null) {
			units = new String(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		throw new RuntimeException("Element 'ActiveAreaType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
