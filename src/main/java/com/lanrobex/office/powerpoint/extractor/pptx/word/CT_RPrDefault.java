/*
 * Record that wraps at most one rPr child of type CT_RPr holding run properties; it reads no
 * attributes and rejects any other child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RPrDefault extends ElementRecord {

	/**optional*/
	public CT_RPr rPr;

	@Override
	public void setAttributes(Attributes a) throws SAXException {
		String temp = null;
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A repeated rPr child replaces the earlier one.
		if("rPr".equals(localName)) { rPr = new CT_RPr(); return rPr; }
		throw new RuntimeException("Element 'CT_RPrDefault' sholdn't have child element '"+localName+"'!");
	}
}
