/*
 * Models CT_ConnectorNonVisual, the non-visual part of a connector. It has three children, cNvPr,
 * cNvCxnSpPr and nvPr, each turned into a handler that is stored in its field and returned for the
 * caller to populate. The first two use DrawingML handler types and the third uses the local
 * ApplicationNonVisualProps.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.NonVisualConnectorProperties;
import com.lanrobex.office.powerpoint.drawingml.model.NonVisualDrawingProps;

import org.xml.sax.Attributes;

public final class ConnectorNonVisual extends ElementHandler {
	/**
	 * This element takes no attributes, so nothing is read.
	 */
	@Override
	public final void readAttributes(Attributes attributes) {
	}

	public NonVisualDrawingProps drawingProps;
	public NonVisualConnectorProperties connectionProps;
	public ApplicationNonVisualProps appProps;

	public ConnectorNonVisual() {
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("cNvPr".equals(localName)) {
			ret = new NonVisualDrawingProps();
			drawingProps = (NonVisualDrawingProps)ret;
			return ret;
		}
		if ("cNvCxnSpPr".equals(localName)) {
			ret = new NonVisualConnectorProperties();
			connectionProps = (NonVisualConnectorProperties)ret;
			return ret;
		}
		if ("nvPr".equals(localName)) {
			ret = new ApplicationNonVisualProps();
			appProps = (ApplicationNonVisualProps)ret;
			return ret;
		}
		// Any child name outside the three above throws a RuntimeException.
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_ConnectorNonVisual' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
