/*
 * Holds a box construct: its properties and the boxed argument. Recognised children become fresh
 * records stored in boxPr or e and returned to be filled; any other child throws a
 * RuntimeException, and a repeated child overwrites the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Box extends ElementRecord {

	public CT_BoxPr boxPr;
	public CT_OMathArg e;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("boxPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) 
		{
			boxPr=new CT_BoxPr();
			return boxPr;
		}else if("e".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			e=new CT_OMathArg();
			return e;
		}
		throw new RuntimeException("Element 'CT_Box' sholdn't have child element '"+ localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
