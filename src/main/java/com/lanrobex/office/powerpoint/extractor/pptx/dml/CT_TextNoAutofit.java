/*
 * Marks the no-autofit choice for a text body. It reads no attributes and rejects every child
 * element, so only whether it is present can matter.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextNoAutofit extends ElementRecord {

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException(
				"Element 'CT_TextNoAutofit' sholdn't have child element '"
						+ name + "'!");
	}

}
