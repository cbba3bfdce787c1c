/*
 * Reads a name/value pair plus optional units from an element that may not have children, keeping
 * all three as text. The value attribute lands in value2.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BrushPropertyType extends ElementRecord {

	public String name;
	public String value2;
	public String units;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// name
		val = attributes.getValue("", "name");
		// name and value are required: when either is missing, new String(null) throws a
		// NullPointerException and the attributes after it are not read.
		name = new String(val);
		
		// value
		val = attributes.getValue("", "value");
		value2 = new String(val);
		
		// units
		val = attributes.getValue("", "units");
		if (val != null) {
			units = new String(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		throw new RuntimeException("Element 'BrushPropertyType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
