/*
 * Holds up to four CT_Border records, one per side, and reads no attributes of its own.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DivBdr extends ElementRecord {
	public CT_Border top;
	public CT_Border left;
	public CT_Border bottom;
	public CT_Border right;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		// No attributes are read; the element's attributes are ignored.
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Each side is single-valued: a repeated top, left, bottom or right child replaces the
		// earlier record, and sides never seen stay null.
		if("top".equals(localName)) {
			top = new CT_Border();
			return top;
		}
		if("left".equals(localName)) {
			left = new CT_Border();
			return left;
		}
		if("bottom".equals(localName)) {
			bottom = new CT_Border();
			return bottom;
		}
		if("right".equals(localName)) {
			right = new CT_Border();
			return right;
		}
		// Any other child name, or a null name, fails the parse with an unchecked exception.
		throw new RuntimeException("Element 'CT_DivBdr' sholdn't have child element '" + localName + "'!");
	}

}
