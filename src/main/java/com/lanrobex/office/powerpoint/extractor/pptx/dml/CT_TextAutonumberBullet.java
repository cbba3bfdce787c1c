/*
 * Holds a numbering scheme name and a starting number, both read from attributes; no child
 * elements are accepted.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextAutonumberBullet extends ElementRecord {

	public String type;
	public int startAt;
	
	public CT_TextAutonumberBullet(){
		// startAt stays 1 unless the attribute is present, so "5" gives 5, while a non-integer
		// throws NumberFormatException.
		startAt = 1;
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;

        value = attrs.getValue("type");
		type = new String(value);

        value = attrs.getValue("startAt");
		if (value != null) startAt = Integer.parseInt(value);
	}
	

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TextAutonumberBullet' sholdn't have child element '" + name + "'!");
	}
	
}
