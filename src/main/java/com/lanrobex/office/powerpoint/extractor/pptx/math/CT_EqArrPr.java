/*
 * Collects the display properties of an equation array: the base alignment, the maxDist and
 * objDist on/off flags, the row spacing rule and value, and the control properties. For each
 * recognised math-namespace child, getHandlerWithSetMember builds the record, keeps it in the
 * matching field and returns it for the parser to fill. Children that are absent leave their
 * fields null, and an unrecognised child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * eqArrPr (Array Properties) Specifies the set of visual properties
 * which are used to display a array of arbitrarily sized expressions.
 */

public class CT_EqArrPr extends ElementRecord {

	public CT_YAlign baseJc;

	public CT_OnOff maxDist;

	public CT_OnOff objDist;

	/**
	 * rSpRule and rSp are independent fields, so either can be null while the other is set.
	 */
	public CT_SpacingRule rSpRule;

	public CT_UnSignedInteger rSp;

	public CT_CtrlPr ctrlPr;

	public CT_EqArrPr() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		// Each branch checks the local name and the math namespace together, so a baseJc in any
		// other namespace reaches the exception; a repeated child overwrites the earlier record.
		if ("baseJc".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			baseJc = new CT_YAlign();
			return baseJc;
		} else if ("maxDist".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			maxDist = new CT_OnOff();
			return maxDist;
		} else if ("objDist".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			objDist = new CT_OnOff();
			return objDist;
		} else if ("rSpRule".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			rSpRule = new CT_SpacingRule();
			return rSpRule;
		} else if ("rSp".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			rSp = new CT_UnSignedInteger();
			return rSp;
		} else if ("ctrlPr".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", namespaceURI)) {
			ctrlPr = new CT_CtrlPr();
			return ctrlPr;
		} else {
			throw new RuntimeException("Element 'CT_EqArrPr' sholdn't have child element '" + localName + "'!");
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Passes a null namespace, so matching depends on how uriEqual treats null.
		return getHandlerWithSetMember(null, localName);
	}
}
