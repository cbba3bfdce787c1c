/*
 * Stores the three required long components dx, dy and dz from a childless element's attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Vector3D extends ElementRecord {

	public long dx;
	public long dy;
	public long dz;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String value = null;
		value = attr.getValue("dx");
		// A missing attribute reaches Long.parseLong as null and throws NumberFormatException;
		// reads run in order, so a missing dy leaves dx set and dz at 0.
		dx = Long.parseLong(value);
		value = attr.getValue("dy");
		dy = Long.parseLong(value);
		value = attr.getValue("dz");
		dz = Long.parseLong(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Vector3D' sholdn't have child element '" + name + "'!");
	}

}
