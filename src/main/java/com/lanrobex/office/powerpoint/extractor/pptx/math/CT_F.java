/*
 * Holds a parsed fraction: optional fPr properties, then the num and den arguments.
 * getHandlerWithSetMember creates each child's record and returns it for the parser to fill. A
 * repeated child replaces the earlier record, and an unknown child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * f (Fraction Object) This element specifies a fraction container
 * object.
 */

public class CT_F extends ElementRecord {

	public CT_FPr fPr;

	/**
	 * Null until a num child is seen, and den works the same way, so a fraction missing either
	 * part leaves that field null rather than empty.
	 */
	public CT_OMathArg num;

	public CT_OMathArg den;

	public CT_F() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		// num and den share a record type and are told apart only by element name.
		if ("fPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			fPr = new CT_FPr();
			return fPr;
		} else if ("num".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			num = new CT_OMathArg();
			return num;
		} else if ("den".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			den = new CT_OMathArg();
			return den;
		} else {
			throw new RuntimeException("Element 'CT_F' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Forwards with a null namespace, so a bare child name matches only if uriEqual accepts
		// null.
		return getHandlerWithSetMember(null, localName);
	}
}
