/*
 * Gathers the start and end CD times and an optional extension list from child elements; no
 * attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Audio From CD
 * 
 */
public class CT_AudioCD extends ElementRecord {
	public CT_AudioCDTime st;

	public CT_AudioCDTime end;

	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// st and end use the same record type, so only the child name decides which field receives
		// the time; a repeated child overwrites the earlier one.
		if ("st".equals(name)) {
			st = new CT_AudioCDTime();
			return st;
		} else if ("end".equals(name)) {
			end = new CT_AudioCDTime();
			return end;
		} else if ("extLst".equals(name)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		} else
			throw new RuntimeException("Element 'CT_AudioCD' sholdn't have child element '" + name + "'!");
	}
}
