package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Non-visual part of a group shape. Attributes are ignored, and the two child fields start null.
 */
public class CT_GvmlGroupShapeNonVisual extends ElementRecord {
	public CT_NonVisualDrawingProps	cNvPr;
	public CT_NonVisualGroupDrawingShapeProps cNvGrpSpPr;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		if ("cNvPr".equals(qName)) {
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		}
		if ("cNvGrpSpPr".equals(qName)) {
			cNvGrpSpPr = new CT_NonVisualGroupDrawingShapeProps();
			return cNvGrpSpPr;
		}
		// Unknown children throw an unchecked RuntimeException, not SAXException.
		throw new RuntimeException("Element 'CT_GvmlGroupShapeNonVisual' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
