/*
 * Reads the rot, flipH and flipV attributes and creates the off and ext child records on demand,
 * rejecting any other child with a RuntimeException. A missing attribute keeps the field
 * initialiser: rot 0 and both flips false.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Transform2D extends ElementRecord {

	public int rot = 0;
	public boolean flipH = false;
	public boolean flipV = false;
	public CT_Point2D off;
	public CT_PositiveSize2D ext;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String value = null;
		value = attr.getValue("rot");
		if (value != null) {
			rot = Integer.parseInt(value);
		}
		value = attr.getValue("flipH");
		if (value != null) {
			// "true" in any letter case or "1" gives true; "false", "0" or any other text gives
			// false, so "yes" yields false rather than an error.
			flipH = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attr.getValue("flipV");
		if (value != null) {
			flipV = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each call builds a fresh record, so a repeated "off" child replaces the earlier one.
		if ("off".equals(name)) {
			off = new CT_Point2D();
			return off;
		}
		else if ("ext".equals(name)) {
			ext = new CT_PositiveSize2D();
			return ext;
		}
		throw new RuntimeException("Element 'CT_Transform2D' sholdn't have child element '" + name + "'!");
	}

}
