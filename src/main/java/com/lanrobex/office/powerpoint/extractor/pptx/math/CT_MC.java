/*
 * Wraps one element whose only accepted child is mcPr; asking for that child creates, stores and
 * returns a new CT_MCPr, and any other child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MC extends ElementRecord {

	public CT_MCPr	mcPr;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("mcPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			mcPr = new CT_MCPr();
			return mcPr;
		}
		throw new RuntimeException("Element 'CT_MC' sholdn't have child element '" + localName + "'!");
	}

	/**
	 * The namespace-less form passes a null uri, so whether it matches depends on how uriEqual
	 * treats null.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
