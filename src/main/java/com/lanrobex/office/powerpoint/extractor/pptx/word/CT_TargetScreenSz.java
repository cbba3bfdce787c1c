/*
 * Keeps the val attribute of a target screen size element as text and rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TargetScreenSz extends ElementRecord {
	public String val;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		// val must be present: when it is missing, new String(null) throws NullPointerException.
		val = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
			throw new RuntimeException("Element 'CT_TargetScreenSz' sholdn't have child element '"
					+ localName + "'!");
	}
	
	
}
