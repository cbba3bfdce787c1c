/*
 * A record with no fields: it reads none of its element's attributes and rejects every child
 * element by throwing a RuntimeException that names the child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ShapeDefaults extends ElementRecord {
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String tempStr;
		tempStr = null;
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_ShapeDefaults' sholdn't have child element '"+name+"'!");
	}
}
