/*
 * Reads no attributes and keeps a single cTn child, which is created, stored and returned on
 * request; any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTimeNodeParallel extends ElementRecord {
	public CT_TLCommonTimeNodeData cTn;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("cTn".equals(name)){
			cTn = new CT_TLCommonTimeNodeData();
			// A repeated cTn replaces the earlier record.
			return cTn;
		}
		throw new RuntimeException("Element 'CT_TLTimeNodeParallel' sholdn't have child element '"+ name +"'!");
	}
}
