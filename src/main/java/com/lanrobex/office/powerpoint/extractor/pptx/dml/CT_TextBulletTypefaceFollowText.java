/*
 * Marker record that reads no attributes and holds no fields, so only the existence of the object
 * carries information.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextBulletTypefaceFollowText extends ElementRecord {

	public CT_TextBulletTypefaceFollowText(){
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Any child element throws a RuntimeException, since this element accepts none, so the
		// caller never gets a handler back.
		throw new RuntimeException("Element 'CT_TextBulletTypefaceFollowText' sholdn't have child element '" + name + "'!");
	}
}
