/*
 * Holds a group's non-visual properties. getHandlerWithSetMember stores and returns a new
 * CT_NonVisualDrawingProps for cNvPr or a new CT_NonVisualGroupDrawingShapeProps for cNvGrpSpPr,
 * and throws a RuntimeException for any other child name. No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualGroupDrawingShapeProps;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GroupShapeNonVisual extends ElementRecord {

	public CT_NonVisualDrawingProps cNvPr;
	public CT_NonVisualGroupDrawingShapeProps cNvGrpSpPr;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
	}

	/**
	 * Each call replaces the field, so only the last cNvPr or cNvGrpSpPr is kept.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("cNvPr".equals(name))
		{
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		}
		
		if ("cNvGrpSpPr".equals(name))
		{
			cNvGrpSpPr = new CT_NonVisualGroupDrawingShapeProps();
			return cNvGrpSpPr;
		}
		
		throw new RuntimeException("Element 'CT_GroupShapeNonVisual' sholdn't have child element '" + name + "'!");
	}

}
