/*
 * Holds a parsed lower-limit object: optional limLowPr properties, the base e and the limit lim.
 * For each child, getHandlerWithSetMember makes the record, stores it and returns it so the parser
 * can fill it. e and lim share a record type and are told apart only by element name. An unknown
 * child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * limLow (Lower-Limit Object) Specifies a lower-limit container
 * object.
 */

public class CT_LimLow extends ElementRecord {

	public CT_LimLowPr limLowPr;

	public CT_OMathArg e;

	/**
	 * Null if no lim child appears; a repeated lim replaces the earlier one, as e does.
	 */
	public CT_OMathArg lim;

	public CT_LimLow() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("limLowPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			limLowPr = new CT_LimLowPr();
			return limLowPr;
		} else if ("e".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			e = new CT_OMathArg();
			return e;
		} else if ("lim".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			lim = new CT_OMathArg();
			return lim;
		} else {
			throw new RuntimeException("Element 'CT_LimLow' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Forwards with a null namespace, so a bare child name matches only if uriEqual accepts
		// null.
		return getHandlerWithSetMember(null, localName);
	}
}
