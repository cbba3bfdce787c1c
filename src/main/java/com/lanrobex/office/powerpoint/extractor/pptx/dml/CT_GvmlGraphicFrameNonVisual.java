/*
 * Holds a graphic frame's non-visual part, which is two child records for the drawing properties
 * and the frame properties. Attributes are not read, and any child element other than these two
 * aborts parsing with an unchecked exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GvmlGraphicFrameNonVisual extends ElementRecord {
	public CT_NonVisualDrawingProps cNvPr;
	public CT_NonVisualGraphicFrameProperties	cNvGraphicFramePr;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		// Checks run in order and return at the first match; a duplicate child discards the
		// earlier record.
		if ("cNvPr".equals(qName)) {
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		}
		if ("cNvGraphicFramePr".equals(qName)) {
			cNvGraphicFramePr = new CT_NonVisualGraphicFrameProperties();
			return cNvGraphicFramePr;
		}
		throw new RuntimeException("Element 'CT_GvmlGraphicFrameNonVisual' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
