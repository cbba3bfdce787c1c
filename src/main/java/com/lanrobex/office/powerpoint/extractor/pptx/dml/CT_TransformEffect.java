/*
 * Reads six optional numeric attributes of a childless element and keeps each field's initial
 * value when its attribute is absent: sx and sy start at 100000, and kx, ky, tx and ty start at 0.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TransformEffect extends ElementRecord {

	public int sx = 100000;
	public int sy = 100000;
	public int kx = 0;
	public int ky = 0;
	public long tx = 0;
	public long ty = 0;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String value = null;
		value = attr.getValue("sx");
		if (value != null) {
			// sx, sy, kx and ky must fit in an int, while tx and ty go through Long.parseLong; a
			// bad number in any of them throws NumberFormatException and skips the reads after it.
			sx = Integer.parseInt(value);
		}
		value = attr.getValue("sy");
		if (value != null) {
			sy = Integer.parseInt(value);
		}
		value = attr.getValue("kx");
		if (value != null) {
			kx = Integer.parseInt(value);
		}
		value = attr.getValue("ky");
		if (value != null) {
			ky = Integer.parseInt(value);
		}
		value = attr.getValue("tx");
		if (value != null) {
			tx = Long.parseLong(value);
		}
		value = attr.getValue("ty");
		if (value != null) {
			ty = Long.parseLong(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TransformEffect' sholdn't have child element '" + name + "'!");
	}

}
