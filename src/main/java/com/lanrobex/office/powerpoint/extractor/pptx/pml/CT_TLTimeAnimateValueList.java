/*
 * Gathers tav children into a list in the order they are requested. Each "tav" call appends a new
 * CT_TLTimeAnimateValue and returns it, and any other name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTimeAnimateValueList extends ElementRecord {
	public List<CT_TLTimeAnimateValue> tav = new ArrayList<>();
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("tav".equals(name)){
			CT_TLTimeAnimateValue tmp = new CT_TLTimeAnimateValue();
			// The list may hold any number of values, including none, and keeps duplicates as
			// separate entries.
			tav.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_TLTimeAnimateValueList' sholdn't have child element '"+ name +"'!");
	}
}
