/*
 * Gathers comment records read from XML; each cm child appends a new CT_Comment to cm in document
 * order, and the element takes no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CommentList extends ElementRecord {
	public List<CT_Comment> cm = new ArrayList<CT_Comment>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("cm".equals(localName)) {
			CT_Comment tmp = new CT_Comment();
			cm.add(tmp);
			return tmp;
		}
		// Any child other than cm throws, so unknown content is never skipped.
		throw new RuntimeException("Element 'CT_CommentList' sholdn't have child element '" + localName + "'!");
	}

}
