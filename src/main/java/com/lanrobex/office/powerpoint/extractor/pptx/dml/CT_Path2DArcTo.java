/*
 * Keeps an arc command's four attributes, wR, hR, stAng and swAng, as unparsed strings and accepts
 * no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Path2DArcTo extends ElementRecord {
	public String wR;
	public String hR;
	public String stAng;
	public String swAng;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// All four are required: if one is missing, new String(null) throws NullPointerException
		// and later attributes are not read. Values are not parsed, so any text is stored as
		// given.
		value = attributes.getValue("wR");
		wR = new String(value);
		value = attributes.getValue("hR");
		hR = new String(value);
		value = attributes.getValue("stAng");
		stAng = new String(value);
		value = attributes.getValue("swAng");
		swAng = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Path2DArcTo' sholdn't have child element '" + name + "'!");
	}

}
