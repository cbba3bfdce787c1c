/*
 * Holds a preset pattern name plus two colors: prst is copied from the attribute when present, and
 * each color child gets its own new CT_Color returned for the parser to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PatternFillProperties extends ElementRecord {

	// #member
	public String prst;
	public CT_Color fgClr;
	public CT_Color bgClr;

	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmpStr = null;
		tmpStr = attributes.getValue("prst");
		// Without prst the field stays null.
		if (tmpStr != null) {
			prst = new String(tmpStr);
		}
	}

	

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("fgClr".equals(name)) {
			fgClr = new CT_Color();
			return fgClr;
		} else if ("bgClr".equals(name)) {
			// fgClr and bgClr are separate branches, so each child fills only its own field.
			bgClr = new CT_Color();
			return bgClr;
		} else {
			throw new RuntimeException("Element 'CT_PatternFillProperties' sholdn't have child element '" + name
					+ "'!");
		}
	}
}
