/*
 * Captures the val attribute of its element into a string; the element accepts no children, so any
 * child name ends parsing with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NumFmt extends ElementRecord{
		
	//data wrapper
	public java.lang.String val;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
  value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
  // A missing val attribute makes new String(null) throw NullPointerException.
  val = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_NumFmt' sholdn't have child element '" + localName + "'!");
	}
			
}
