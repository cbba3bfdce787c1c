/*
 * Collects cond children into a list in arrival order. Each "cond" request appends a new
 * CT_TLTimeCondition and returns it, and other names throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTimeConditionList extends ElementRecord {
	/**
	 * Starts empty, so a list element with no children yields a list of size 0 rather than null.
	 */
	public List<CT_TLTimeCondition> cond = new ArrayList<>();
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("cond".equals(name)){
			CT_TLTimeCondition tmp = new CT_TLTimeCondition();
			cond.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_TLTimeConditionList' sholdn't have child element '"+ name +"'!");
	}
}
