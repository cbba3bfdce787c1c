/*
 * Keeps the link attribute from the relationships namespace and an optional extension list child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Audio From File
 */
public class CT_AudioFile extends ElementRecord {
	public String link;

	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		// The lookup is by namespace URI and local name, so a link attribute without that
		// namespace is not found; the resulting null makes new String throw NullPointerException.
		nodeValue = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
		link = new String(nodeValue);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("extLst".equals(name)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		} else
			throw new RuntimeException("Element 'CT_AudioFile' sholdn't have child element '" + name + "'!");
	}

}
