/*
 * Holds a border-box construct: its properties and the enclosed argument. Recognised children
 * become fresh records stored in borderBoxPr or e and returned to be filled; any other child
 * throws a RuntimeException that names the element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BorderBox extends ElementRecord {

	public CT_BorderBoxPr borderBoxPr;
	public CT_OMathArg e;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp=null;
	}

	/**
	 * A second borderBoxPr or e replaces the first, so only the last is kept.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("borderBoxPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			borderBoxPr=new CT_BorderBoxPr();
			return borderBoxPr;
		}else if("e".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			e=new CT_OMathArg();
			return e;
		}
		throw new RuntimeException("Element 'CT_BorderBox' sholdn't have child element '"+localName+ "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
