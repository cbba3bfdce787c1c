/*
 * Models an element with an optional naryPr properties record and three argument slots, sub, sup
 * and e, all of the same CT_OMathArg type. The parser asks for a handler per child tag; the
 * matching slot gets a fresh record, which is returned so the child's content lands in it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Nary extends ElementRecord {
	public CT_NaryPr	naryPr;
	/**
	 * sub, sup and e share one type; the tag name alone decides the slot, so a missing tag leaves
	 * its slot null.
	 */
	public CT_OMathArg	sub;
	public CT_OMathArg	sup;
	public CT_OMathArg	e;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("naryPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			naryPr = new CT_NaryPr();
			return naryPr;
		}
		else if ("sub".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			sub = new CT_OMathArg();
			return sub;
		}
		else if ("sup".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			sup = new CT_OMathArg();
			return sup;
		}
		else if ("e".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			e = new CT_OMathArg();
			return e;
		}
		throw new RuntimeException("Element 'CT_Nary' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
