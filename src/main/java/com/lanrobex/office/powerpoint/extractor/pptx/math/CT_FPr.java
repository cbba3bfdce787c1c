/*
 * Holds the fraction properties: the type record and the control properties. Each is created when
 * its math-namespace child appears and is returned to the parser to fill, and any other child
 * throws a RuntimeException naming it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * fPr (Fraction Properties) This element specifies the set of
 * properties which define how a fraction will be displayed.
 */

public class CT_FPr extends ElementRecord {

	/**
	 * Gets its string value from the type child's val attribute when CT_FType reads its
	 * attributes.
	 */
	public CT_FType type;

	public CT_CtrlPr ctrlPr;

	public CT_FPr() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("type".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			type = new CT_FType();
			return type;
		} else if ("ctrlPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			ctrlPr = new CT_CtrlPr();
			return ctrlPr;
		} else {
			throw new RuntimeException("Element 'CT_FPr' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Forwards with a null namespace, leaving the match to uriEqual's handling of null.
		return getHandlerWithSetMember(null, localName);
	}
}
