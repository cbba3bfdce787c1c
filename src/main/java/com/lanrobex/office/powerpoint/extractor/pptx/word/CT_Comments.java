/*
 * Collects every comment child of a comments element into one list, in document order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Comments.
 * 
 */
public class CT_Comments extends ElementRecord {

	public List<CT_Comment> comment = new ArrayList<CT_Comment>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Each comment child gets a fresh CT_Comment, appended before it is returned for filling;
		// any other child name throws RuntimeException.
		if ("comment".equals(localName)) {
			CT_Comment tmp = new CT_Comment();
			this.comment.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_Comments' sholdn't have child element '" + localName + "'!");
	}
}
