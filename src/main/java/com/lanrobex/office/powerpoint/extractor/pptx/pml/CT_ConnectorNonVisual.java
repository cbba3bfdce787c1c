/*
 * Holds the non-visual part of a connector read from XML: generic drawing properties,
 * connector-specific properties and application properties, each created when its child element
 * appears.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualConnectorProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ConnectorNonVisual extends ElementRecord {
	public CT_NonVisualDrawingProps cNvPr;

	public CT_NonVisualConnectorProperties cNvCxnSpPr;

	/**
	 * Built as CT_ApplicationNonVisualDrawingProps, so placeholder, media and flag data for the
	 * connector are parsed by that record.
	 */
	public CT_ApplicationNonVisualDrawingProps nvPr;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("cNvPr".equals(localName)) {
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		} else if ("cNvCxnSpPr".equals(localName)) {
			cNvCxnSpPr = new CT_NonVisualConnectorProperties();
			return cNvCxnSpPr;
		} else if ("nvPr".equals(localName)) {
			nvPr = new CT_ApplicationNonVisualDrawingProps();
			return nvPr;
		}
		// Children other than the three above throw a RuntimeException.
		throw new RuntimeException("Element 'CT_ConnectorNonVisual' sholdn't have child element '" + localName + "'!");
	}

}
