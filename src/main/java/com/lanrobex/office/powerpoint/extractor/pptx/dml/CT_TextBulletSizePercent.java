/*
 * Holds one integer read from the val attribute; any child element throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextBulletSizePercent extends ElementRecord {

	public int val;
	
	public CT_TextBulletSizePercent(){
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;

        value = attrs.getValue("val");
		// val stays 0 when the attribute is absent, because the constructor sets nothing; "75000"
		// parses to 75000 unchanged, and non-numeric text throws NumberFormatException.
		if (value != null) val = Integer.parseInt(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TextBulletSizePercent' sholdn't have child element '" + name + "'!");
	}
	
}
