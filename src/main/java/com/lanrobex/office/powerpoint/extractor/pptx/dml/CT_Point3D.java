/*
 * Parses three required long values, x, y and z, in that order; any child element throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Point3D extends ElementRecord {

	// #member
	public long x;

	public long y;

	public long z;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmpStr = null;
		tmpStr = attributes.getValue("x");
		// "-12700" parses to a negative long; a missing or non-numeric attribute throws
		// NumberFormatException and leaves the later values unset.
		x = Long.parseLong(tmpStr);
		
		tmpStr = attributes.getValue("y");
		y = Long.parseLong(tmpStr);

		tmpStr = attributes.getValue("z");
		z = Long.parseLong(tmpStr);
	}

	

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Point3D' sholdn't have child element '" + name + "'!");
	}
}
