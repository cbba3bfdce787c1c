/*
 * Holds the non-visual properties of a graphic frame. getHandlerWithSetMember creates a
 * CT_NonVisualDrawingProps for cNvPr or a CT_NonVisualGraphicFrameProperties for
 * cNvGraphicFramePr, stores it and returns it to be filled. Any other child name throws a
 * RuntimeException, and attributes are not read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualGraphicFrameProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GraphicFrameNonVisual extends ElementRecord {
	public CT_NonVisualDrawingProps cNvPr ;
	public CT_NonVisualGraphicFrameProperties cNvGraphicFramePr;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
	}

	/**
	 * A second cNvPr or cNvGraphicFramePr overwrites the first.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("cNvPr".equals(name))
		{
			cNvPr = new CT_NonVisualDrawingProps ();
			return cNvPr;
		}
		
		if ("cNvGraphicFramePr".equals(name))
		{
			cNvGraphicFramePr = new CT_NonVisualGraphicFrameProperties ();
			return cNvGraphicFramePr;
		}
		
		throw new RuntimeException("Element 'CT_GraphicFrameNonVisual' sholdn't have child element '" + name + "'!");
	}

}
