/*
 * Accepts a single child, a math-namespace ctrlPr, creating a fresh record for it and returning
 * that record for filling. Any other child, whether it differs in name or in namespace, raises a
 * runtime exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SPrePr extends ElementRecord {
	public CT_CtrlPr ctrlPr;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// No attributes.
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String nsUri,
			String localName) {
		if ("ctrlPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			ctrlPr = new CT_CtrlPr();
			return ctrlPr;
		}
		throw new RuntimeException("Element 'CT_SPrePr' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
