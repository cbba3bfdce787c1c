/*
 * Holds an iterate element's settings. setAttributes reads the optional type and backwards
 * attributes over their defaults of "el" and false. getHandlerWithSetMember creates the tmAbs or
 * tmPct child record when asked, stores it in its field and returns that same object, so anything
 * later filled into it is visible through the field.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLIterateData extends ElementRecord {
	public String type = "el";
	public boolean backwards = false;
	public CT_TLIterateIntervalTime tmAbs;
	public CT_TLIterateIntervalPercentage tmPct;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("type");
		if(value != null){
			type = new String(value);
		}
		value = attributes.getValue("backwards");
		if(value != null){
			// Boolean.parseBoolean accepts only "true", ignoring case, so "1" is checked as well;
			// "0", "false" or "yes" all give false.
			backwards = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("tmAbs".equals(name)){
			tmAbs = new CT_TLIterateIntervalTime();
			return tmAbs;
		}else if("tmPct".equals(name)){
			// A repeated tmPct or tmAbs child replaces the earlier record, since each field holds
			// one.
			tmPct = new CT_TLIterateIntervalPercentage();
			return tmPct;
		}
		throw new RuntimeException("Element 'CT_TLIterateData' sholdn't have child element '"+ name +"'!");
	}
}
