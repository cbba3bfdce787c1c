/*
 * Collects the delimiter properties of a d element: the begin, separator and end characters, the
 * grow flag, the shape and the control properties. For each recognised child in the math
 * namespace, a new record is stored in its own field and returned to the parser for filling.
 * Fields for children that are left out stay null. Any other child name or namespace stops parsing
 * with a RuntimeException that names the child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * dPr (Delimiter Properties) Specifies the set of visual properties
 * used to display an arbitrarily sizable delimiter at the left and/or right of
 * an expression.
 */

public class CT_DPr extends ElementRecord {

	/**
	 * Null when no begChr child appears, and the same holds for every field below, so a reader
	 * must null-check each one.
	 */
	public CT_Char begChr;

	public CT_Char sepChr;

	public CT_Char endChr;

	public CT_OnOff grow;

	public CT_Shp shp;

	public CT_CtrlPr ctrlPr;

	public CT_DPr() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		// Name and namespace are tested together, so a begChr in another namespace falls through
		// to the exception; a repeated child replaces the earlier record.
		if ("begChr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			begChr = new CT_Char();
			return begChr;
		} else if ("sepChr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			sepChr = new CT_Char();
			return sepChr;
		} else if ("endChr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			endChr = new CT_Char();
			return endChr;
		} else if ("grow".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			grow = new CT_OnOff();
			return grow;
		} else if ("shp".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			shp = new CT_Shp();
			return shp;
		} else if ("ctrlPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			ctrlPr = new CT_CtrlPr();
			return ctrlPr;
		} else {
			throw new RuntimeException("Element 'CT_DPr' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Forwards with a null namespace, so the result depends on how uriEqual handles null.
		return getHandlerWithSetMember(null, localName);
	}
}
