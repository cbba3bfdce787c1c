/*
 * Wraps a single blob child: the only name accepted is blob, which gets a fresh base64BinaryType
 * record, and a repeated blob replaces the earlier one. Any other child throws a RuntimeException,
 * and attributes are ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.prop;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.base64BinaryType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DigSigBlob extends ElementRecord {
	public base64BinaryType blob;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri) {
		if ("blob".equals(uri)) {
			this.blob = new base64BinaryType();
			return this.blob;
		}
		throw new RuntimeException("Element 'CT_DigSigBlob' sholdn't have child element '" + uri + "'!");
	}

}
