/*
 * Holds accent properties: the accent character as a CT_Char and control properties as a
 * CT_CtrlPr. Reads no attributes of its own; each known child is created, stored and returned, and
 * any other child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AccPr extends ElementRecord {

	public CT_Char chr;
	public CT_CtrlPr ctrlPr;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp=null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		// Fields stay null when their child is absent, so readers must check them before use.
		if ("chr".equals(localName)&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			this.chr=new CT_Char();
			return this.chr;
		}else if ("ctrlPr".equals(localName)&& uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			this.ctrlPr=new CT_CtrlPr();
			return this.ctrlPr;
		}
		throw new RuntimeException("Element 'CT_AccPr' sholdn't have child element '"+ localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
