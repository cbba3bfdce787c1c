/*
 * Collects the three non-visual parts of a shape. Each recognised child name gets a new record
 * that is stored in its field and returned, and any attribute on the element itself is ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingShapeProps;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ShapeNonVisual extends ElementRecord {

	public CT_NonVisualDrawingProps cNvPr;
	public CT_NonVisualDrawingShapeProps cNvSpPr;
	public CT_ApplicationNonVisualDrawingProps nvPr;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A second child of the same name overwrites the field, so only the last one survives.
		// Names outside these three throw a RuntimeException.
		if("cNvPr".equals(localName)) {
			cNvPr= new CT_NonVisualDrawingProps();
			return cNvPr;
		} else if("cNvSpPr".equals(localName)) {
			cNvSpPr= new CT_NonVisualDrawingShapeProps();
			return cNvSpPr;
		} else if("nvPr".equals(localName)) {
			nvPr= new CT_ApplicationNonVisualDrawingProps();
			return nvPr;
		} else {
			throw new RuntimeException("Element 'CT_ShapeNonVisual' sholdn't have child element '" + localName + "'!");
		}
	}

}
