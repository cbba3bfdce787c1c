/*
 * Holds a parsed group-character object: optional groupChrPr properties and a single e base
 * argument. getHandlerWithSetMember creates each child's record, stores it and returns it for the
 * parser to fill, and an unknown child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * groupChr (Group-Character Object) Specifies a object that consists
 * of an arbitrary base, which has a over or under character.
 */

public class CT_GroupChr extends ElementRecord {

	public CT_GroupChrPr groupChrPr;

	/**
	 * Only one base is kept, so a repeated e child replaces the earlier record instead of adding
	 * to it, unlike the list kept by CT_D.
	 */
	public CT_OMathArg e;

	public CT_GroupChr() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("groupChrPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			groupChrPr = new CT_GroupChrPr();
			return groupChrPr;
		} else if ("e".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			e = new CT_OMathArg();
			return e;
		} else {
			throw new RuntimeException("Element 'CT_GroupChr' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Forwards with a null namespace, so the match depends on uriEqual.
		return getHandlerWithSetMember(null, localName);
	}
}
