/*
 * Keeps six optional string attributes as raw text along with a pos child record, rejecting any
 * other child with a RuntimeException. The min, max and gdRef values are not parsed, so numeric
 * and non-numeric text are both stored unchanged, and absent ones stay null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_XYAdjustHandle extends ElementRecord {

	public String gdRefX;
	public String minX;
	public String maxX;
	public String gdRefY;
	public String minY;
	public String maxY;
	public CT_AdjPoint2D pos;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String value = null;
		value = attr.getValue("gdRefX");
		if (value != null) {
			gdRefX = new String(value);
		}
		value = attr.getValue("minX");
		if (value != null) {
			minX = new String(value);
		}
		value = attr.getValue("maxX");
		if (value != null) {
			maxX = new String(value);
		}
		value = attr.getValue("gdRefY");
		if (value != null) {
			gdRefY = new String(value);
		}
		value = attr.getValue("minY");
		if (value != null) {
			minY = new String(value);
		}
		value = attr.getValue("maxY");
		if (value != null) {
			maxY = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// pos is the only accepted child; a repeated pos replaces the earlier record.
		if ("pos".equals(name)) {
			pos = new CT_AdjPoint2D();
			return pos;
		}
		throw new RuntimeException("Element 'CT_XYAdjustHandle' sholdn't have child element '" + name + "'!");
	}

}
