/*
 * Holds one marker coordinate as a double and accepts no child elements, throwing a
 * RuntimeException for any.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_MarkerCoordinateType extends ElementRecord {
	public double unnamed;

	/**
	 * Reads the unnamed attribute as the coordinate value.
	 */
	@Override
	public void setAttributes(Attributes Attributes) throws SAXException {
		String value = null;
		value = Attributes.getValue("", "");
		// Without the attribute, unnamed stays 0.0. Text such as "0.25" becomes 0.25, and
		// non-numeric text makes Double.parseDouble throw NumberFormatException.
		if (value != null) {
			unnamed = Double.parseDouble(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException(
				"Element 'ST_MarkerCoordinateType' sholdn't have child element '"
						+ localName + "'!");
	}
}
