/*
 * Holds the parsed content of an inline drawing element: setAttributes reads up to four distance
 * values, and getHandlerWithSetMember creates, stores and returns a record for each of five
 * recognized children (extent, effectExtent, docPr, cNvGraphicFramePr, graphic). Any other child
 * name throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GraphicalObject;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualGraphicFrameProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_PositiveSize2D;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Inline extends ElementRecord {
	public long distT;
	public long distB;
	public long distL;
	public long distR;
	public CT_PositiveSize2D extent;
	public CT_EffectExtent effectExtent;
	public CT_NonVisualDrawingProps docPr;
	public CT_NonVisualGraphicFrameProperties cNvGraphicFramePr;
	public CT_GraphicalObject graphic;

	/**
	 * Each distance is parsed only when present, so a missing one stays 0; a present but
	 * non-numeric value such as "1.5" makes Long.parseLong throw NumberFormatException.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		{
			value = attributes.getValue("", "distT");
			if(value != null) {
				distT = Long.parseLong(value);
			}
		}
		{
			value = attributes.getValue("", "distB");
			if(value != null) {
				distB = Long.parseLong(value);
			}
		}
		{
			value = attributes.getValue("", "distL");
			if(value != null) {
				distL = Long.parseLong(value);
			}
		}
		{
			value = attributes.getValue("", "distR");
			if(value != null) {
				distR = Long.parseLong(value);
			}
		}
	}

	/**
	 * A repeated child replaces the previously stored record, so only the last occurrence is kept;
	 * the returned record is the same object now held in the field.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("extent".equals(localName)) {
			extent = new CT_PositiveSize2D();
			return extent;
		}
		if("effectExtent".equals(localName)) {
			effectExtent = new CT_EffectExtent();
			return effectExtent;
		}
		if("docPr".equals(localName)) {
			docPr = new CT_NonVisualDrawingProps();
			return docPr;
		}
		if("cNvGraphicFramePr".equals(localName)) {
			cNvGraphicFramePr = new CT_NonVisualGraphicFrameProperties();
			return cNvGraphicFramePr;
		}
		if("graphic".equals(localName)) {
			graphic = new CT_GraphicalObject();
			return graphic;
		}
		throw new RuntimeException("Element 'CT_Inline' sholdn't have child element '" + localName + "'!");
	}

}
