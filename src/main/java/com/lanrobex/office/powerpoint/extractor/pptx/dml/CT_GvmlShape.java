/*
 * Parses a single shape into optional non-visual properties, shape properties, a text shape, a
 * style and an extension list. Attributes are ignored, and an unrecognised child throws an
 * unchecked exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GvmlShape extends ElementRecord {
	public CT_GvmlShapeNonVisual		nvSpPr;
	public CT_ShapeProperties			spPr;
	public CT_GvmlTextShape				txSp;
	public CT_ShapeStyle				style;
	public CT_OfficeArtExtensionList	extLst;


	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		if ("nvSpPr".equals(qName)) {
			nvSpPr = new CT_GvmlShapeNonVisual();
			return nvSpPr;
		}
		if ("spPr".equals(qName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		// Unlike the group shape, which keeps a list of text shapes, a shape holds at most one
		// text shape; a second txSp child overwrites the first.
		if ("txSp".equals(qName)) {
			txSp = new CT_GvmlTextShape();
			return txSp;
		}
		if ("style".equals(qName)) {
			style = new CT_ShapeStyle();
			return style;
		}
		if ("extLst".equals(qName)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_GvmlShape' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
