/*
 * Stores the optional val attribute of a WordprocessingML calendar-type element as a string,
 * leaving it null when absent, and throws a RuntimeException for any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CalendarType extends ElementRecord {
	public String val;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (value != null) val = new String(value);
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		 throw new RuntimeException("Element 'CT_CalendarType' sholdn't have child element '"+ localName+  "'!");
	}
}
