/*
 * Collects an element's optional type and encoding attributes, along with its text content, which
 * arrives through setValue from the BaseType interface. Child elements are refused with a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AnnotationType extends ElementRecord implements BaseType {

	public String type;
	public String encoding;
	public String value;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// type
		val = attributes.getValue("", "type");
		if (val != null) {
			type = new String(val);
		}
		
		// encoding
		val = attributes.getValue("", "encoding");
		if (val != null) {
			encoding = new String(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		throw new RuntimeException("Element 'AnnotationType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

	@Override
	public void setValue(String value) {
		// Each call appends to what was stored before, so text handed over in pieces, say "ab"
		// then "cd", ends as "abcd". The first call stores its argument as it is.
		this.value = (this.value == null ? value : this.value + value);
	}
}
