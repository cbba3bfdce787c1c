/*
 * Holds bar properties: the pos child as a CT_TopBot and control properties as a CT_CtrlPr. Each
 * is created when its element appears and returned so its own attributes can be read; other
 * children throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BarPr extends ElementRecord {

	public CT_TopBot pos;
	public CT_CtrlPr ctrlPr;

	/**
	 * No attributes are read here; all data sits in the child records.
	 */
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp=null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("pos".equals(localName)&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			pos=new CT_TopBot();
			return pos;
		}else if ("ctrlPr".equals(localName)&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			ctrlPr=new CT_CtrlPr();
			return ctrlPr;
		}
		throw new RuntimeException("Element 'CT_BarPr' sholdn't have child element '"+ localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
