/*
 * Holds a bullet character string copied from the char attribute; no child elements are accepted.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextCharBullet extends ElementRecord {

	public String character;
	
	public CT_TextCharBullet(){
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		String value = null;

        value = attrs.getValue("char");
		// The char attribute is required, because new String(null) throws NullPointerException;
		// the field is named character since char is a Java keyword.
		character = new String(value);
	}
	

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TextCharBullet' sholdn't have child element '" + name + "'!");
	}
}
