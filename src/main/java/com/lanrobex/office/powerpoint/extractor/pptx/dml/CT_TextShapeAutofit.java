/*
 * Marks the shape-autofit choice. It reads no attributes and rejects every child element, so only
 * its presence carries information.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextShapeAutofit extends ElementRecord {

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException(
				"Element 'CT_TextShapeAutofit' sholdn't have child element '"
						+ name + "'!");
	}

}
