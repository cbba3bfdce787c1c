/*
 * Reads the optional type and clear attributes of a WordprocessingML break element into strings
 * and refuses any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Br extends ElementRecord {
	public String type;
	public String clear;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// Both attributes are optional; when one is absent its field keeps its previous value,
		// which is null on a fresh record.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
		if (value != null) type = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "clear");
		if (value != null) clear = new String(value);
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		 throw new RuntimeException("Element 'CT_Br' sholdn't have child element '"+ localName+  "'!");
	}
}
