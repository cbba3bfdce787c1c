/*
 * Holds the non-visual part of a shape: a record from cNvPr and a record from cNvSpPr. No
 * attributes are read. Each accepted child gets a fresh record that is stored and returned, and a
 * repeated child replaces the earlier one. Any other name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingShapeProps;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ShapeNonVisual extends ElementRecord {
	public CT_NonVisualDrawingProps cNvPr;
	public CT_NonVisualDrawingShapeProps cNvSpPr;

	@Override
	public void setAttributes(Attributes Attributes) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("cNvPr".equals(localName)) {
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		} else if ("cNvSpPr".equals(localName)) {
			cNvSpPr = new CT_NonVisualDrawingShapeProps();
			return cNvSpPr;
		} else
			throw new RuntimeException(
					"Element 'CT_ShapeNonVisual' sholdn't have child element '"
							+ localName + "'!");
	}
}
