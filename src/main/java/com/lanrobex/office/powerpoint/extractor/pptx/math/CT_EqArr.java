/*
 * Holds a parsed equation array: an optional eqArrPr properties record and its rows as e
 * arguments. The parser gets each child's record from getHandlerWithSetMember and fills it, and an
 * unknown child throws a RuntimeException naming it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * eqArr (Array Object) Specifies a array container object.
 */

public class CT_EqArr extends ElementRecord {

	public CT_EqArrPr eqArrPr;

	/**
	 * One entry per e child in document order, so with two e children index 0 holds the first e
	 * element.
	 */
	public List<CT_OMathArg> e = new ArrayList<CT_OMathArg>();

	public CT_EqArr() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("eqArrPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			eqArrPr = new CT_EqArrPr();
			return eqArrPr;
		} else if ("e".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			// Each e is appended rather than assigned, so every row is kept.
			CT_OMathArg tmp = new CT_OMathArg();
			e.add(tmp);
			return tmp;
		} else {
			throw new RuntimeException("Element 'CT_EqArr' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
