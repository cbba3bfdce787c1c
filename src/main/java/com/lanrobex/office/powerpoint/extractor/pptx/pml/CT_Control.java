/*
 * Holds an embedded control read from XML: a required spid, an optional name, an icon flag, a
 * relationship id and image size attributes, plus an optional extension list.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Control extends ElementRecord {
	public String spid;

	public String name;

	public boolean showAsIcon =  false;

	public String id;

	/**
	 * imgW and imgH stay 0 when their attributes are absent.
	 */
	public int imgW;

	public int imgH;

	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("spid");
		// spid is required: a missing attribute makes the String constructor throw
		// NullPointerException.
		spid = new String(value);
		value = attributes.getValue("name");
		if (value != null) {
			name = new String(value);
		}
		value = attributes.getValue("showAsIcon");
		if (value != null) {
			showAsIcon = Boolean.parseBoolean(value) || "1".equals(value);
		}
		// Unlike the other attributes, id is looked up by namespace URI and local name, so it must
		// carry the relationships namespace to be found.
		value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (value != null) {
			id = new String(value);
		}
		value = attributes.getValue("imgW");
		if (value != null) {
			imgW = Integer.parseInt(value);
		}
		value = attributes.getValue("imgH");
		if (value != null) {
			imgH = Integer.parseInt(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_Control' sholdn't have child element '" + localName + "'!");
	}

}
