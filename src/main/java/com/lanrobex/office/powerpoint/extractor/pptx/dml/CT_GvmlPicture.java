/*
 * Parses a picture into five optional parts: non-visual properties, blip fill, shape properties,
 * style and extension list. Attributes are ignored. Each known child name creates, stores and
 * returns a new record, and any other name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GvmlPicture extends ElementRecord {
	public CT_GvmlPictureNonVisual		nvPicPr;
	public CT_BlipFillProperties		blipFill;
	public CT_ShapeProperties			spPr;
	public CT_ShapeStyle				style;
	public CT_OfficeArtExtensionList	extLst;


	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		if ("nvPicPr".equals(qName)) {
			nvPicPr = new CT_GvmlPictureNonVisual();
			return nvPicPr;
		}
		// The blip fill is held directly on the picture, separate from any fill inside spPr, and
		// both can be present.
		if ("blipFill".equals(qName)) {
			blipFill = new CT_BlipFillProperties();
			return blipFill;
		}
		if ("spPr".equals(qName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		if ("style".equals(qName)) {
			style = new CT_ShapeStyle();
			return style;
		}
		// A repeated child of any of these five names leaves only its last record in the field.
		if ("extLst".equals(qName)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_GvmlPicture' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
