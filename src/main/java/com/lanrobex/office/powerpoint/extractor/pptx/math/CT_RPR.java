/*
 * Gathers the properties of a math run from its children. Each recognised child in the math
 * namespace gets a new record in its own field, which is returned so the parser can fill it, and
 * anything else raises a runtime exception. No attributes are read, and a repeated child replaces
 * the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RPR extends ElementRecord {
	/**
	 * lit, nor and aln share CT_OnOff, so only the field written tells them apart; any flag left
	 * unset stays null.
	 */
	public CT_OnOff lit;
	public CT_OnOff nor;
	public CT_Script scr;
	public CT_Style sty;
	public CT_ManualBreak brk;
	public CT_OnOff aln;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// No attributes.
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String nsUri,
			String localName) {
		if ("lit".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			lit = new CT_OnOff();
			return lit;
		}
		else if ("nor".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			nor = new CT_OnOff();
			return nor;
		}
		else if ("scr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			scr = new CT_Script();
			return scr;
		}
		else if ("sty".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			sty = new CT_Style();
			return sty;
		}
		else if ("brk".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			brk = new CT_ManualBreak();
			return brk;
		}
		else if ("aln".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", nsUri)) {
			aln = new CT_OnOff();
			return aln;
		}
		// Unknown names and known names outside the math namespace both end up here.
		throw new RuntimeException("Element 'CT_RPR' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
