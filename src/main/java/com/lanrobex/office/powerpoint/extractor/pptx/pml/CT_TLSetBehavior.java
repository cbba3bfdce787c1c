/*
 * Has no attributes of its own and collects two child records, cBhvr and to. Each is created on
 * request by getHandlerWithSetMember and returned as the object its field holds.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLSetBehavior extends ElementRecord {
	public CT_TLCommonBehaviorData cBhvr;
	public CT_TLAnimVariant to;

	/**
	 * Nothing is read here; the element's data is kept only in the cBhvr and to child records.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("cBhvr".equals(name)){
			cBhvr = new CT_TLCommonBehaviorData();
			return cBhvr;
		}else if("to".equals(name)){
			to = new CT_TLAnimVariant();
			return to;
		}
		// Any child name other than cBhvr or to throws a RuntimeException.
		throw new RuntimeException("Element 'CT_TLSetBehavior' sholdn't have child element '"+ name +"'!");
	}
}
