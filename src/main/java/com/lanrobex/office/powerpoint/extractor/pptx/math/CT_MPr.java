/*
 * Gathers the nine optional settings of a properties element into typed records: an alignment, an
 * on/off flag, two spacing rules, three unsigned values, a nested mcs list and control properties.
 * getHandlerWithSetMember matches the child's local name and the math namespace, creates the
 * matching record, stores it in its field and returns it so the parser fills it next.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MPr extends ElementRecord {
	/**
	 * Each field stays null until its child element appears, so readers must check before use; a
	 * repeated child replaces the earlier record.
	 */
	public CT_YAlign			baseJc;
	public CT_OnOff				plcHide;
	public CT_SpacingRule		rSpRule;
	/**
	 * rSpRule and cGpRule share the CT_SpacingRule type, and rSp, cSp and cGp share
	 * CT_UnSignedInteger; only the child's name decides which field is set.
	 */
	public CT_SpacingRule		cGpRule;
	public CT_UnSignedInteger	rSp;
	public CT_UnSignedInteger	cSp;
	public CT_UnSignedInteger	cGp;
	public CT_MCS				mcs;
	public CT_CtrlPr			ctrlPr;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("baseJc".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			baseJc = new CT_YAlign();
			return baseJc;
		}
		else if ("plcHide".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			plcHide = new CT_OnOff();
			return plcHide;
		}
		else if ("rSpRule".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			rSpRule = new CT_SpacingRule();
			return rSpRule;
		}
		else if ("cGpRule".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			cGpRule = new CT_SpacingRule();
			return cGpRule;
		}
		else if ("rSp".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			rSp = new CT_UnSignedInteger();
			return rSp;
		}
		else if ("cSp".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			cSp = new CT_UnSignedInteger();
			return cSp;
		}
		else if ("cGp".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			cGp = new CT_UnSignedInteger();
			return cGp;
		}
		else if ("mcs".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			// The returned CT_MCS fills its own mc list later, as the parser walks into that
			// record's children.
			mcs = new CT_MCS();
			return mcs;
		}
		else if ("ctrlPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			ctrlPr = new CT_CtrlPr();
			return ctrlPr;
		}
		throw new RuntimeException("Element 'CT_MPr' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
