/*
 * Reads the type, encoding and href attributes of an element whose content is not modelled here.
 * Every child element, in any namespace and under any name, gets a fresh UnknowElementRecord. That
 * record is returned to the caller but not kept in this one, so nothing of the child's content is
 * stored in this record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AnnotationXMLType extends ElementRecord {

	public String type;
	public String encoding;
	public String href;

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
		
		// href
		val = attributes.getValue("", "href");
		if (val != null) {
			href = new String(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		return new UnknowElementRecord();
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
