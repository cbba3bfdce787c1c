/*
 * Holds a shape's non-visual part as two child records, drawing properties and shape-specific
 * drawing properties. Attributes are ignored, and other children throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GvmlShapeNonVisual extends ElementRecord {
	public CT_NonVisualDrawingProps cNvPr;
	public CT_NonVisualDrawingShapeProps cNvSpPr;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		if ("cNvPr".equals(qName)) {
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		}
		// Returning the stored instance lets later parsing fill it in place; a duplicate child
		// overwrites the field.
		if ("cNvSpPr".equals(qName)) {
			cNvSpPr = new CT_NonVisualDrawingShapeProps();
			return cNvSpPr;
		}
		throw new RuntimeException("Element 'CT_GvmlShapeNonVisual' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
