/*
 * Gathers document-wide footnote settings from child elements: position, number format, start
 * number and restart rule each fill a single field, and a second occurrence replaces the first.
 * Footnote children repeat and are appended to the footnote list as CT_FtnEdnSepRef records in
 * document order. No attributes are read, and any other child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FtnDocProps extends ElementRecord {
	public CT_FtnPos pos;
	public CT_NumFmt numFmt;
	public CT_DecimalNumber numStart;
	public CT_NumRestart numRestart;
	public List<CT_FtnEdnSepRef> footnote = new ArrayList<CT_FtnEdnSepRef>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("pos".equals(localName)) {
			pos = new CT_FtnPos();
			return pos;
		} else if ("numFmt".equals(localName)) {
			numFmt = new CT_NumFmt();
			return numFmt;
		} else if ("numStart".equals(localName)) {
			numStart = new CT_DecimalNumber();
			return numStart;
		} else if ("numRestart".equals(localName)) {
			numRestart = new CT_NumRestart();
			return numRestart;
		} else if ("footnote".equals(localName)) {
			CT_FtnEdnSepRef tmp = new CT_FtnEdnSepRef();
			footnote.add(tmp);
			return tmp;
		} else {
			throw new RuntimeException("Element 'CT_FtnDocProps' sholdn't have child element '" + localName
					+ "'!");
		}
	}
}
