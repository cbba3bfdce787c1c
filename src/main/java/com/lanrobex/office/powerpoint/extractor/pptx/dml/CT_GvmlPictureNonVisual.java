/*
 * Holds a picture's non-visual part, built from a drawing-properties child and a
 * picture-properties child. Attributes are not read, and any other child stops parsing with an
 * unchecked exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GvmlPictureNonVisual extends ElementRecord {
	public CT_NonVisualDrawingProps 	cNvPr;
	public CT_NonVisualPictureProperties cNvPicPr;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		// Each branch returns the record it just stored; a second child with the same name
		// replaces the first.
		if ("cNvPr".equals(qName)) {
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		}
		if ("cNvPicPr".equals(qName)) {
			cNvPicPr = new CT_NonVisualPictureProperties();
			return cNvPicPr;
		}
		throw new RuntimeException("Element 'CT_GvmlPictureNonVisual' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
