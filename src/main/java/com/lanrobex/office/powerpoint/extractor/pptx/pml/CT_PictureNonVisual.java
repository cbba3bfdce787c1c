/*
 * Groups the non-visual parts of a picture: cNvPr and cNvPicPr come from the dml package and nvPr
 * from this package, and each is created, stored and returned when its child name arrives. No
 * attributes are read, and any other child name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualPictureProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureNonVisual extends ElementRecord {
	
	


	public CT_NonVisualDrawingProps  cNvPr;
	public CT_NonVisualPictureProperties  cNvPicPr;
	public CT_ApplicationNonVisualDrawingProps  nvPr;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		// A repeated child name replaces the record built for the earlier one, since each branch
		// assigns a new object.
		if ("cNvPr".equals(localName)) {
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		}
	
		if ("cNvPicPr".equals(localName)) {
			cNvPicPr = new CT_NonVisualPictureProperties();
			return cNvPicPr;
		}
	
		if ("nvPr".equals(localName)) {
			nvPr = new CT_ApplicationNonVisualDrawingProps();
			return nvPr;
		}
	
		throw new RuntimeException(
				"Element 'CT_PictureNonVisual' sholdn't have child element '"
						+ localName + "'!");
	}

}
