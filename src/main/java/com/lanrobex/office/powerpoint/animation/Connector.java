/*
 * Models a CT_Connector element, a connection shape with no attributes. childElement maps
 * nvCxnSpPr to the local ConnectorNonVisual handler, spPr and style to the DrawingML
 * ShapeProperties and ShapeStyle handlers, and extLst to an ExtensionListModify. It stores each
 * new handler in its field before returning it for the caller to fill.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.ShapeProperties;
import com.lanrobex.office.powerpoint.drawingml.model.ShapeStyle;

import org.xml.sax.Attributes;

public final class Connector extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
	}

	public ConnectorNonVisual nonVisualProps;
	public ShapeProperties shapeProps;
	public ShapeStyle style;
	/**
	 * Typed as ExtensionListModify, unlike the ExtensionList used by most sibling elements.
	 */
	public ExtensionListModify extList;

	public Connector() {
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("nvCxnSpPr".equals(localName)) {
			ret = new ConnectorNonVisual();
			nonVisualProps = (ConnectorNonVisual)ret;
			return ret;
		}
		if ("spPr".equals(localName)) {
			ret = new ShapeProperties();
			shapeProps = (ShapeProperties)ret;
			return ret;
		}
		if ("style".equals(localName)) {
			ret = new ShapeStyle();
			style = (ShapeStyle)ret;
			return ret;
		}
		if ("extLst".equals(localName)) {
			ret = new ExtensionListModify();
			extList = (ExtensionListModify)ret;
			return ret;
		}
		// Any other child name throws a RuntimeException.
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_Connector' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
