/*
 * Reads six optional attributes of a childless element into fields, leaving any absent one at its
 * Java default (0 or null). tx and ty are parsed as long, sx and sy as int, and flip and algn are
 * kept as text without checking.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TileInfoProperties extends ElementRecord {

	public long tx;
	public long ty;
	public int sx;
	public int sy;
	public String flip;
	public String algn;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String value = null;
		value = attr.getValue("tx");
		if (value != null) {
			// Long parsing accepts values beyond int range such as "3000000000", which
			// Integer.parseInt in the sx branch would reject with NumberFormatException.
			tx = Long.parseLong(value);
		}
		value = attr.getValue("ty");
		if (value != null) {
			ty = Long.parseLong(value);
		}
		value = attr.getValue("sx");
		if (value != null) {
			sx = Integer.parseInt(value);
		}
		value = attr.getValue("sy");
		if (value != null) {
			sy = Integer.parseInt(value);
		}
		value = attr.getValue("flip");
		if (value != null) {
			flip = new String(value);
		}
		value = attr.getValue("algn");
		if (value != null) {
			algn = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TileInfoProperties' sholdn't have child element '" + name + "'!");
	}

}
