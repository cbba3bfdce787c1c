/*
 * Acts as a leaf record: it reads no attributes, and getHandlerWithSetMember throws a
 * RuntimeException for any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_MarkerCoordinate extends ElementRecord {
	@Override
	public void setAttributes(Attributes Attributes) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException(
				"Element 'ST_MarkerCoordinate' sholdn't have child element '"
						+ localName + "'!");
	}

}
