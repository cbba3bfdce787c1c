/*
 * Holds the optional settings of a properties element: a character record, a limit location, three
 * on/off flags and control properties. Each recognised child in the math namespace creates its
 * record, stores it and returns it for the parser to fill; attributes on this element are not
 * read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NaryPr extends ElementRecord {
	public CT_Char		chr;
	public CT_LimLoc	limLoc;
	public CT_OnOff		grow;
	/**
	 * grow, subHide and supHide all use CT_OnOff, so only the child's name tells them apart.
	 */
	public CT_OnOff		subHide;
	public CT_OnOff		supHide;
	public CT_CtrlPr	ctrlPr;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("chr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			chr = new CT_Char();
			return chr;
		}
		else if ("limLoc".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			limLoc = new CT_LimLoc();
			return limLoc;
		}
		else if ("grow".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			grow = new CT_OnOff();
			return grow;
		}
		else if ("subHide".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			subHide = new CT_OnOff();
			return subHide;
		}
		else if ("supHide".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			supHide = new CT_OnOff();
			return supHide;
		}
		else if ("ctrlPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			ctrlPr = new CT_CtrlPr();
			return ctrlPr;
		}
		// Any other child, or a recognised name in a different namespace, throws an unchecked
		// exception and ends parsing.
		throw new RuntimeException("Element 'CT_NaryPr' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
