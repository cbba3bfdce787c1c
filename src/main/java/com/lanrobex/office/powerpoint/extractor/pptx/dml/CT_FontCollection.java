/*
 * Gathers the fonts of a font collection: three single-script font slots, any number of
 * supplemental fonts and an extension list. Each is created when its child element is met and
 * returned for the parser to fill. No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FontCollection extends ElementRecord{

	public CT_FontCollection() {
		super();
		// The list is created up front so font children can be appended; it stays empty when the
		// element has none.
		font = new ArrayList<CT_SupplementalFont>();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	}

	public CT_TextFont latin;

	public CT_TextFont ea;

	public CT_TextFont cs;

	public List<CT_SupplementalFont> font;

	public CT_OfficeArtExtensionList extLst;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("latin".equals(localName)) {
			latin = new CT_TextFont();
			return latin;
		} else if ("ea".equals(localName)) {
			ea = new CT_TextFont();
			return ea;
		} else if ("cs".equals(localName)) {
			cs = new CT_TextFont();
			return cs;
		} else if ("font".equals(localName)) {
			CT_SupplementalFont tmp = new CT_SupplementalFont();
			font.add(tmp);
			return tmp;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		} else {
			throw new RuntimeException("Element 'CT_FontCollection' sholdn't have child element '"
					+ localName + "'!");
		}
	}

}
