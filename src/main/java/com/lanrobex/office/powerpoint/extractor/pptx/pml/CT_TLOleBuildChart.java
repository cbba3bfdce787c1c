/*
 * Reads a chart build element's attributes into fields and allows no children. spid and grpId are
 * required. uiExpand, bld and animBg keep their defaults of false, "allAtOnce" and true when
 * absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLOleBuildChart extends ElementRecord {
	public String spid;
	public long grpId;
	public boolean uiExpand = false;
	public String bld = "allAtOnce";
	public boolean animBg = true;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("spid");
		spid = new String(value);
		value = attributes.getValue("grpId");
		// grpId is parsed as a long, so a value such as "4294967295" fits; a missing or
		// non-numeric value throws NumberFormatException.
		grpId = Long.parseLong(value);
		value = attributes.getValue("uiExpand");
		if(value != null){
			uiExpand = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("bld");
		if(value != null){
			bld = new String(value);
		}
		value = attributes.getValue("animBg");
		if(value != null){
			// animBg defaults to true, so only a present value other than "true" or "1" turns it
			// off.
			animBg = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TLOleBuildChart' sholdn't have child element '"+ name +"'!");
	}
}
