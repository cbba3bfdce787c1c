/*
 * Holds the parsed control properties of a math control character, filled in while an XML parser
 * walks the element. For each child element the parser calls getHandlerWithSetMember, which
 * creates the matching record, stores it in a field and returns it so the child's content is
 * written into it. An rPr child is sorted by namespace: DrawingML goes to cfp and WordprocessingML
 * goes to rPr. The ins and del children take WordprocessingML revision records, and any other
 * child stops parsing with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextCharacterProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RPr;
import com.lanrobex.office.powerpoint.extractor.pptx.word.CT_RPrChange;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Control properties: the run properties (DrawingML or WordprocessingML) and
 * the revision records applied to a mathematical control character.
 */

public class CT_CtrlPr extends ElementRecord {

	public CT_TextCharacterProperties cfp;

	public CT_RPr rPr;

	public CT_RPrChange ins;

	public CT_RPrChange del;

	public CT_CtrlPr() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		// The element has no attributes that are read, so this method leaves every field
		// unchanged.
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		// Each branch assigns a fresh record, so a second child with the same name replaces the
		// first and only the last one is kept.
		if ("rPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/drawingml/2006/main", namespaceURI)) {
			cfp = new CT_TextCharacterProperties();
			return cfp;
		} else if ("rPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", namespaceURI)) {
			rPr = new CT_RPr();
			return rPr;
		} else if ("ins".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", namespaceURI)) {
			ins = new CT_RPrChange();
			return ins;
		} else if ("del".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/wordprocessingml/2006/main", namespaceURI)) {
			del = new CT_RPrChange();
			return del;
		} else {
			throw new RuntimeException("Element 'CT_CtrlPr' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Passes a null namespace, so whether a bare child name matches depends on how uriEqual
		// treats null.
		return getHandlerWithSetMember(null, localName);
	}
}
