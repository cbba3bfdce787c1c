/*
 * Reads required cx and cy attributes as longs, cx first; any child element throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PositiveSize2D extends ElementRecord {

	// #member
	public long cx;

	public long cy;

    @Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmpStr = null;
		tmpStr = attributes.getValue("cx");
		// Long.parseLong accepts a leading minus sign, so "-5" parses without complaint; an absent
		// attribute throws NumberFormatException, and a bad cy leaves cx already assigned.
		this.cx = Long.parseLong(tmpStr);
		tmpStr = attributes.getValue("cy");
		this.cy = Long.parseLong(tmpStr);
	}

	

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_PositiveSize2D' sholdn't have child element '" + name + "'!");
	}
}
