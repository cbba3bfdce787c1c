/*
 * Holds an element's xml:id and traceFormatRef attributes, plus at most one inline traceFormat
 * child from the InkML namespace. Other children raise a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CanvasType extends ElementRecord {

	public String id;
	public String traceFormatRef;
	public TraceFormatType traceFormat;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// id
		val = attributes.getValue("http://www.w3.org/XML/1998/namespace", "id");
		if (val != null) {
			id = new String(val);
		}
		
		// traceFormatRef
		val = attributes.getValue("", "traceFormatRef");
		if (val != null) {
			traceFormatRef = new String(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("traceFormat".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			// A second traceFormat child replaces the first, so only the last one in the document
			// is kept. The new record is returned for the caller to fill.
			traceFormat = new TraceFormatType();
			return traceFormat;
		}
		throw new RuntimeException("Element 'CanvasType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
