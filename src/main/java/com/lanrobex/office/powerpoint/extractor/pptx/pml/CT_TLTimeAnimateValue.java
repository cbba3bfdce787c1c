/*
 * Holds one animation value point. It keeps the tm text, "indefinite" when absent, an optional
 * fmla text left null when absent, and one val child created on request.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTimeAnimateValue extends ElementRecord {
	public String tm = "indefinite";
	public String fmla;
	public CT_TLAnimVariant val;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("tm");
		if(value != null){
			// tm is kept as text, not parsed, so any present value, numeric or not, replaces the
			// default.
			tm = new String(value);
		}
		value = attributes.getValue("fmla");
		if(value != null){
			fmla = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("val".equals(name)){
			val = new CT_TLAnimVariant();
			// A second val child replaces the first.
			return val;
		}
		throw new RuntimeException("Element 'CT_TLTimeAnimateValue' sholdn't have child element '"+ name +"'!");
	}
}
