/*
 * Holds a picture element: its nvPicPr, blipFill, spPr and style children become records, and its
 * macro and fPublished attributes become fields. getHandlerWithSetMember creates the record for a
 * recognized child, stores it in the matching field and returns it so the child's content can be
 * read into it. Any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_BlipFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeStyle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Picture extends ElementRecord {

	public CT_PictureNonVisual nvPicPr;
	public CT_BlipFillProperties blipFill;
	public CT_ShapeProperties spPr;
	public String macro;
	public boolean fPublished = false;

	public CT_ShapeStyle style;

	/**
	 * Reads the element's attributes into the fields.
	 */
	@Override
	public void setAttributes(Attributes Attributes) throws SAXException {
		String value = null;
		value = Attributes.getValue("", "macro");
		if (value != null)
			macro = new String(value);
		// fPublished stays false when the attribute is absent. It is true for "1" or any casing of
		// "true", so "TRUE" gives true, while "0" or "yes" give false.
		value = Attributes.getValue("", "fPublished");
		if (value != null)
			fPublished = Boolean.parseBoolean(value) || "1".equals(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A second child with the same name replaces the record stored for the first.
		if ("nvPicPr".equals(localName)) {
			nvPicPr = new CT_PictureNonVisual();
			return nvPicPr;
		} else if ("blipFill".equals(localName)) {
			blipFill = new CT_BlipFillProperties();
			return blipFill;
		} else if ("spPr".equals(localName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		} else if ("style".equals(localName)) {
			style = new CT_ShapeStyle();
			return style;
		} else
			throw new RuntimeException(
					"Element 'CT_Picture' sholdn't have child element '"
							+ localName + "'!");
	}

}
