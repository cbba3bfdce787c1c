/*
 * Holds the non-visual part of a picture as two child records, one from cNvPr and one from
 * cNvPicPr. No attributes are read. getHandlerWithSetMember creates, stores and returns the
 * matching record, and throws a RuntimeException for any other child name.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualPictureProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureNonVisual extends ElementRecord {
	public CT_NonVisualDrawingProps cNvPr;
	public CT_NonVisualPictureProperties cNvPicPr;

	@Override
	public void setAttributes(Attributes Attributes) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("cNvPr".equals(localName)) {
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		} else if ("cNvPicPr".equals(localName)) {
			cNvPicPr = new CT_NonVisualPictureProperties();
			return cNvPicPr;
		} else
			throw new RuntimeException(
					"Element 'CT_PictureNonVisual' sholdn't have child element '"
							+ localName + "'!");
	}
}
