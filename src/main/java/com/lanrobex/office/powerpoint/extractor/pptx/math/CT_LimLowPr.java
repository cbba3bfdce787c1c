/*
 * Holds the lower-limit properties, which here are only control properties. A ctrlPr child in the
 * math namespace gets a new record, which is kept in ctrlPr and returned for filling, and any
 * other child throws a RuntimeException naming it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * limLowPr (Lower-Limit Properties) This element specifies the
 * set of properties which are used to display the lower limit.
 */

public class CT_LimLowPr extends ElementRecord {

	/**
	 * Null when no ctrlPr child is present; a later ctrlPr overwrites an earlier one.
	 */
	public CT_CtrlPr ctrlPr;

	public CT_LimLowPr() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("ctrlPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			ctrlPr = new CT_CtrlPr();
			return ctrlPr;
		} else {
			throw new RuntimeException("Element 'CT_LimLowPr' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Forwards with a null namespace, so whether a bare ctrlPr matches depends on how uriEqual
		// handles null.
		return getHandlerWithSetMember(null, localName);
	}
}
