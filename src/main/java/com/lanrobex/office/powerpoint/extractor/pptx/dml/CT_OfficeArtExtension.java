/*
 * Keeps an extension's optional uri and every child element, whatever its name, as a generic
 * record, so unrecognised content is retained instead of rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OfficeArtExtension extends ElementRecord {
	public String uri;
	public List<UnknowElementRecord> unknows = new ArrayList<UnknowElementRecord>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("uri");
		if (value != null)
			this.uri = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// This method never throws: each child, even with a repeated name, appends a new record in
		// document order.
		UnknowElementRecord tmp = new UnknowElementRecord();
		unknows.add(tmp);
		return tmp;
	}
}
