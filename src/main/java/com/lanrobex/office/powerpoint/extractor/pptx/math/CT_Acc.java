/*
 * Holds an accent construct: an optional property block and the base argument the accent sits on.
 * Each recognised child creates a fresh record, stored in its field and returned to be filled; any
 * other child raises a RuntimeException that names it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Acc extends ElementRecord {

	public CT_AccPr accPr;
	public CT_OMathArg e;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp = null;
	}

	/**
	 * A repeated accPr or e replaces the earlier record, so only the last one is kept.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("accPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			this.accPr = new CT_AccPr();
			return this.accPr;
		}
		else if ("e".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			this.e = new CT_OMathArg();
			return this.e;
		}
		throw new RuntimeException("Element 'CT_Acc' sholdn't have child element '"+ localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
