/*
 * Holds a connector's non-visual part: the common drawing properties and the connector-specific
 * properties, each filled from its own child element. Attributes are ignored, and any other child
 * throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GvmlConnectorNonVisual extends ElementRecord {
	public CT_NonVisualDrawingProps	cNvPr;
	public CT_NonVisualConnectorProperties cNvCxnSpPr;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		// The returned object is the one stored in the field, so later filling of it shows up
		// here; a repeated child replaces it.
		if ("cNvPr".equals(qName)) {
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		}
		if ("cNvCxnSpPr".equals(qName)) {
			cNvCxnSpPr = new CT_NonVisualConnectorProperties();
			return cNvCxnSpPr;
		}
		throw new RuntimeException("Element 'CT_GvmlConnectorNonVisual' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
