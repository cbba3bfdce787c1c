/*
 * Takes the link attribute from the relationships namespace and accepts only an extLst child,
 * created on demand; any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_VideoFile extends ElementRecord {

	public String link;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String value = null;
		// The lookup uses namespace URI plus local name, so a link attribute without that
		// namespace is not found, and the null result makes new String(value) throw
		// NullPointerException.
		value = attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
		link = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("extLst".equals(name)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_VideoFile' sholdn't have child element '" + name + "'!");
	}

}
