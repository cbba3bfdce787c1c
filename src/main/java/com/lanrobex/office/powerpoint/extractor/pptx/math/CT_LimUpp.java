/*
 * Holds a parsed math element with an optional limUppPr properties record and two argument
 * records, e and lim. Each record is created when its matching child element in the math namespace
 * is reported, then returned so the parser fills it with that child's content.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LimUpp extends ElementRecord {
	public CT_LimUppPr	limUppPr;
	public CT_OMathArg	e;
	public CT_OMathArg	lim;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("limUppPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			limUppPr = new CT_LimUppPr();
			return limUppPr;
		}
		else if ("e".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			e = new CT_OMathArg();
			return e;
		}
		else if ("lim".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			lim = new CT_OMathArg();
			return lim;
		}
		// Any other child name, or a known name outside the math namespace, aborts parsing with an
		// unchecked exception.
		throw new RuntimeException("Element 'CT_LimUpp' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
