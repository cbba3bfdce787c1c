/*
 * Gathers comment author records read from XML; each cmAuthor child appends a new record to
 * cmAuthor in document order, and any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CommentAuthorList extends ElementRecord {
	/**
	 * Starts empty, so a list element with no children leaves it empty rather than null.
	 */
	public List<CT_CommentAuthor> cmAuthor = new ArrayList<CT_CommentAuthor>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("cmAuthor".equals(localName)) {
			CT_CommentAuthor tmp = new CT_CommentAuthor();
			cmAuthor.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_CommentAuthorList' sholdn't have child element '" + localName + "'!");
	}

}
