/*
 * Records a named font scheme with its major and minor font collections and an optional extension
 * list, creating each child record as the parser reaches it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FontScheme extends ElementRecord{

	public CT_FontScheme() {
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		// name must be present; a missing attribute makes new String(null) throw
		// NullPointerException.
		value = attrs.getValue("name");
		name = new String(value);
	}

	public String name;

	/**
	 * Stays null if the element has no majorFont child; minorFont and extLst behave the same way.
	 */
	public CT_FontCollection majorFont;

	public CT_FontCollection minorFont;

	public CT_OfficeArtExtensionList extLst;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("majorFont".equals(localName)) {
			majorFont = new CT_FontCollection();
			return majorFont;
		} else if ("minorFont".equals(localName)) {
			minorFont = new CT_FontCollection();
			return minorFont;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		} else {
			throw new RuntimeException("Element 'CT_FontScheme' sholdn't have child element '"
					+ localName + "'!");
		}
	}

}
