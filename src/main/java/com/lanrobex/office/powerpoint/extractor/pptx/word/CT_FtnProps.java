/*
 * Collects up to four footnote property children, pos, numFmt, numStart and numRestart, each into
 * its own single field. The element has no attributes of its own, so setAttributes reads nothing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FtnProps extends ElementRecord {
	public CT_FtnPos pos;
	public CT_NumFmt numFmt;
	public CT_DecimalNumber numStart;
	public CT_NumRestart numRestart;

	public CT_FtnProps() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	public ElementRecord getHandlerWithSetMember(String localName) {
		// Each match replaces the field, so if a child name repeats only the last one is kept;
		// fields never seen stay null.
		if ("pos".equals(localName)) {
			pos = new CT_FtnPos();
			return pos;
		}

		if ("numFmt".equals(localName)) {
			numFmt = new CT_NumFmt();
			return numFmt;
		}
		if ("numStart".equals(localName)) {
			numStart = new CT_DecimalNumber();
			return numStart;
		}
		if ("numRestart".equals(localName)) {
			numRestart = new CT_NumRestart();
			return numRestart;
		}

		throw new RuntimeException("Element 'CT_FtnProps' sholdn't have child element '" + localName + "'!");
	}
}
