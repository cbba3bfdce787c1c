/*
 * Reads the val attribute of a text-alignment element into a String and throws on any child
 * element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextAlignment extends ElementRecord {
	public String val;
	
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String s = null;
		
		// val is required: if it is absent, getValue returns null and new String(s) throws
		// NullPointerException.
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");
		val = new String(s);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TextAlignment' sholdn't have child element '" + name + "'!");
	}

}
