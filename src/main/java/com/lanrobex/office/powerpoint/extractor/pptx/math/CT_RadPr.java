/*
 * Holds two property children, the degHide flag and the control properties, and creates a record
 * for each one in the math namespace. Any other child is rejected with a runtime exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RadPr extends ElementRecord {
	/**
	 * Null until its child appears; a repeated child replaces the earlier record.
	 */
	public CT_OnOff degHide;
	public CT_CtrlPr ctrlPr;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// No attributes.
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String nsUri,
			String localName) {
		if ("degHide".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			degHide = new CT_OnOff();
			return degHide;
		}
		else if ("ctrlPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			ctrlPr = new CT_CtrlPr();
			return ctrlPr;
		}
		throw new RuntimeException("Element 'CT_RadPr' sholdn't have child element '" + localName + "'!");
	}

	/**
	 * Delegates with a null namespace, so the match rests on how uriEqual treats null.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
