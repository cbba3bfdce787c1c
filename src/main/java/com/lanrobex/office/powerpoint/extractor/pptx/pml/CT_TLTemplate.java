/*
 * Holds a template's optional lvl, which is 0 when absent, and its single tnLst child, which
 * getHandlerWithSetMember creates, stores and returns.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTemplate extends ElementRecord {
	public long lvl = 0;
	public CT_TimeNodeList tnLst;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("lvl");
		if(value != null){
			// lvl is a long; a present but non-numeric value such as "two" throws
			// NumberFormatException.
			lvl = Long.parseLong(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("tnLst".equals(name)){
			tnLst = new CT_TimeNodeList();
			// A repeated tnLst replaces the earlier list record.
			return tnLst;
		}
		throw new RuntimeException("Element 'CT_TLTemplate' sholdn't have child element '"+ name +"'!");
	}
}
