/*
 * Stores four optional string attributes: source, target, column and variable. Each is read with
 * no namespace and left null when absent. The element takes no children, and asking for a child
 * handler throws a RuntimeException naming the child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BindType extends ElementRecord {

	public String source;
	public String target;
	public String column;
	public String variable;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// source
		val = attributes.getValue("", "source");
		if (val != null) {
			source = new String(val);
		}
		
		// target
		val = attributes.getValue("", "target");
		if (val != null) {
			target = new String(val);
		}
		
		// column
		val = attributes.getValue("", "column");
		if (val != null) {
			column = new String(val);
		}
		
		// variable
		val = attributes.getValue("", "variable");
		if (val != null) {
			variable = new String(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		throw new RuntimeException("Element 'BindType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
