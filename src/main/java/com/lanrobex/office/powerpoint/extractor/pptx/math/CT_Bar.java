/*
 * Holds a bar construct: its properties and the argument the bar is drawn over or under.
 * Recognised children become fresh records stored in barPr or e and returned to be filled; any
 * other child throws a RuntimeException, and a repeated child overwrites the earlier one.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Bar extends ElementRecord {

	public CT_BarPr barPr;
	public CT_OMathArg e;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("barPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			barPr=new CT_BarPr();
			return barPr;
		}else if ("e".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			e=new CT_OMathArg();
			return e;
		}
		throw new RuntimeException("Element 'CT_Bar' sholdn't have child element '"+ localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
