/*
 * Groups the non-visual parts of a graphic frame: drawing properties under "cNvPr", frame
 * properties under "cNvGraphicFramePr" and application properties under "nvPr". Each child name
 * creates the matching record, stores it and returns it for filling, so a repeat replaces the
 * earlier record; fields stay null for absent children, and any other name throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualGraphicFrameProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GraphicalObjectFrameNonVisual extends ElementRecord {
	public CT_NonVisualDrawingProps cNvPr;
	public CT_NonVisualGraphicFrameProperties cNvGraphicFramePr;
	public CT_ApplicationNonVisualDrawingProps nvPr;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name)
	{
		if ("cNvPr".equals(name)){
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		}
		if ("cNvGraphicFramePr".equals(name)){
			cNvGraphicFramePr = new CT_NonVisualGraphicFrameProperties();
			return cNvGraphicFramePr;
		}
		if ("nvPr".equals(name)){
			nvPr = new CT_ApplicationNonVisualDrawingProps();
			return nvPr;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_GraphicalObjectFrameNonVisual' sholdn't have child element '").append(name).append("'!").toString());
	}

}
