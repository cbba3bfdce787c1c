/*
 * Collects the display properties of a group-character object: the character, its position, its
 * vertical justification and the control properties. For each recognised math-namespace child, a
 * new record is stored in its field and returned to the parser. Children that are absent leave
 * null fields, and any other child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * groupChrPr (Group-Character Object Properties) This element
 * specifies the set of visual properties which shall be applied to this
 * mathematical group-character object.
 */

public class CT_GroupChrPr extends ElementRecord {

	public CT_Char chr;

	/**
	 * pos and vertJc share the CT_TopBot type but come from separate children, so each is routed
	 * only by its own element name.
	 */
	public CT_TopBot pos;

	public CT_TopBot vertJc;

	public CT_CtrlPr ctrlPr;

	public CT_GroupChrPr() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		// A match needs both the local name and the math namespace, so a chr from another
		// namespace throws; a repeated chr replaces the earlier one.
		if ("chr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			chr = new CT_Char();
			return chr;
		} else if ("pos".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			pos = new CT_TopBot();
			return pos;
		} else if ("vertJc".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			vertJc = new CT_TopBot();
			return vertJc;
		} else if ("ctrlPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			ctrlPr = new CT_CtrlPr();
			return ctrlPr;
		} else {
			throw new RuntimeException("Element 'CT_GroupChrPr' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Passes a null namespace, leaving the match to how uriEqual treats null.
		return getHandlerWithSetMember(null, localName);
	}
}
