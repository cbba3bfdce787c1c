/*
 * Childless record holding one string, used as the align child of CT_PosH; setAttributes copies
 * the result of a single attribute lookup into a new String.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_AlignHType extends ElementRecord {
	public String unnamed;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		{
			value = attributes.getValue("", "");
			// If the lookup returns null, this line throws NullPointerException.
			unnamed = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'ST_AlignHType' sholdn't have child element '" + localName + "'!");
	}

}
