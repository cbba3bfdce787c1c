/*
 * Maps each of six fill child names to a new record of the matching type, stores it in the field
 * of that name and returns it; an unknown name throws a RuntimeException. Nothing clears the other
 * fields, so if several different fill children appear, each one is kept, and a repeated name
 * replaces the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextUnderlineFillGroupWrapper extends ElementRecord {

	public CT_NoFillProperties noFill;
	public CT_SolidColorFillProperties solidFill;
	public CT_GradientFillProperties gradFill;
	public CT_BlipFillProperties blipFill;
	public CT_PatternFillProperties pattFill;
	public CT_GroupFillProperties grpFill;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	/**
	 * Matching uses String.equals, so it is exact and case-sensitive: "NoFill" falls through to
	 * the exception.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("noFill".equals(name)) {
			noFill = new CT_NoFillProperties();
			return noFill;
		}
		else if ("solidFill".equals(name)) {
			solidFill = new CT_SolidColorFillProperties();
			return solidFill;
		}
		else if ("gradFill".equals(name)) {
			gradFill = new CT_GradientFillProperties();
			return gradFill;
		}
		else if ("blipFill".equals(name)) {
			blipFill = new CT_BlipFillProperties();
			return blipFill;
		}
		else if ("pattFill".equals(name)) {
			pattFill = new CT_PatternFillProperties();
			return pattFill;
		}
		else if ("grpFill".equals(name)) {
			grpFill = new CT_GroupFillProperties();
			return grpFill;
		}
		throw new RuntimeException("Element 'CT_TextUnderlineFillGroupWrapper' sholdn't have child element '" + name + "'!");
	}

}
