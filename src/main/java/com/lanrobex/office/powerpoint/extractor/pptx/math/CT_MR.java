/*
 * Collects the e argument children of an element into an ordered list; each e tag creates a new
 * CT_OMathArg, appends it and returns it for the parser to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MR extends ElementRecord {
	public List<CT_OMathArg>	e	= new ArrayList<CT_OMathArg>();

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("e".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			CT_OMathArg content = new CT_OMathArg();
			e.add(content);
			return content;
		}
		// e is the only child accepted here; anything else throws, halting the parse.
		throw new RuntimeException("Element 'CT_MR' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
