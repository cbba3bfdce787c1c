/*
 * Collects extension records in document order, one per ext child. No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OfficeArtExtensionList extends ElementRecord {
	public List<CT_OfficeArtExtension> ext = new ArrayList<CT_OfficeArtExtension>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Repeated ext elements each add an entry. Any other child name throws RuntimeException,
		// so the list only ever holds extension records.
		if ("ext".equals(name)) {
			CT_OfficeArtExtension tmp = new CT_OfficeArtExtension();
			ext.add(tmp);
			return tmp;
		} else {
			throw new RuntimeException("Element 'CT_OfficeArtExtensionList' sholdn't have child element '" + name + "'!");
		}
	}
}
