/*
 * Record for a properties element whose only accepted child is ctrlPr: getHandlerWithSetMember
 * creates that child record, stores it and returns it for the parser to fill, while setAttributes
 * reads nothing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LimUppPr extends ElementRecord {
	public CT_CtrlPr	ctrlPr;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		// A repeated ctrlPr replaces the earlier record rather than adding to it.
		if ("ctrlPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			ctrlPr = new CT_CtrlPr();
			return ctrlPr;
		}
		throw new RuntimeException("Element 'CT_LimUppPr' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
