/*
 * Keeps the required val attribute of a cnf element as a string, throws NullPointerException when
 * it is absent, and throws a RuntimeException for any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Cnf extends ElementRecord {
	public String val;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		val = new String(value);
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		 throw new RuntimeException("Element 'CT_Cnf' sholdn't have child element '"+ localName+  "'!");
	}
}
