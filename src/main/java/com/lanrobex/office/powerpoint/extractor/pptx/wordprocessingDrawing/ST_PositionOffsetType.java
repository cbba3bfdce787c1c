/*
 * Childless record holding one int, used as the posOffset child of both CT_PosH and CT_PosV;
 * setAttributes parses a single attribute lookup with Integer.parseInt.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_PositionOffsetType extends ElementRecord {
	public int unnamed;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		{
			value = attributes.getValue("", "");
			// Integer.parseInt throws NumberFormatException on null, on non-digits and on values
			// beyond the int range, such as "3000000000".
			unnamed = Integer.parseInt(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'ST_PositionOffsetType' sholdn't have child element '" + localName + "'!");
	}

}
