/*
 * Holds a parsed delimiter object: an optional dPr properties record and the ordered list of e
 * arguments inside the delimiters. For each child, getHandlerWithSetMember creates a fresh record
 * and returns it for the parser to fill, and an unknown child throws a RuntimeException naming it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * d (Delimiter Object) Specifies a delimiter container object.
 */

public class CT_D extends ElementRecord {

	public CT_DPr dPr;

	/**
	 * Starts empty and gains one entry per e child in document order, so with three e children
	 * index 0 holds the first and the size is 3.
	 */
	public List<CT_OMathArg> e = new ArrayList<CT_OMathArg>();

	public CT_D() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("dPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			dPr = new CT_DPr();
			return dPr;
		} else if ("e".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			// Unlike dPr, repeated e children don't overwrite each other: each one is appended to
			// the list before it is returned for filling.
			CT_OMathArg tmp = new CT_OMathArg();
			e.add(tmp);
			return tmp;
		} else {
			throw new RuntimeException("Element 'CT_D' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
