/*
 * Gathers picture options from five optional children: three CT_Boolean flags, a CT_PictureFormat
 * and a CT_PictureStackUnit. Each is created when its name arrives and returned to be filled from
 * that child. An absent child leaves its field null, so readers must check before use, and a
 * repeated child replaces the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureOptions extends ElementRecord {

	public CT_Boolean applyToFront;
	public CT_Boolean applyToSides;
	public CT_Boolean applyToEnd;
	public CT_PictureFormat pictureFormat;
	public CT_PictureStackUnit pictureStackUnit;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("applyToFront".equals(name)) {
			applyToFront = new CT_Boolean();
			return applyToFront;
		} else if ("applyToSides".equals(name)) {
			applyToSides = new CT_Boolean();
			return applyToSides;
		} else if ("applyToEnd".equals(name)) {
			applyToEnd = new CT_Boolean();
			return applyToEnd;
		} else if ("pictureFormat".equals(name)) {
			pictureFormat = new CT_PictureFormat();
			return pictureFormat;
		} else if ("pictureStackUnit".equals(name)) {
			// The stack unit child carries a required decimal val, so a missing attribute there
			// fails in CT_PictureStackUnit rather than here.
			pictureStackUnit = new CT_PictureStackUnit();
			return pictureStackUnit;
		}
		throw new RuntimeException("Element 'CT_PictureOptions' sholdn't have child element '" + name + "'!");
	}
}
