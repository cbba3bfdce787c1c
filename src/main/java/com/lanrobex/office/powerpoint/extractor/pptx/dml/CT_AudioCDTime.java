/*
 * Reads a required track number and an optional time, both as long, and accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Audio CD Time
 * 
 */
public class CT_AudioCDTime extends ElementRecord {
	public long track;

	public long time = 0;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("track");
		// A missing track passes null to parseLong, which throws NumberFormatException; time
		// instead falls back to 0.
		track = Long.parseLong(nodeValue);
		
		nodeValue = atts.getValue("time");
		if (nodeValue != null) {
			this.time = Long.parseLong(nodeValue);

		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_AudioCDTime' sholdn't have child element '" + name + "'!");
	}

}
