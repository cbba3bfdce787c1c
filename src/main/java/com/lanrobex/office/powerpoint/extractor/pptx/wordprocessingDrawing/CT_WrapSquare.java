/*
 * Holds the square wrap settings: wrapText as a string, four optional distances parsed as long,
 * and an optional effectExtent child record; any other child name throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_WrapSquare extends ElementRecord {
	public String wrapText;
	public long distT;
	public long distB;
	public long distL;
	public long distR;
	public CT_EffectExtent effectExtent;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		{
			value = attributes.getValue("", "wrapText");
			// wrapText is copied without a null check, so a missing attribute throws
			// NullPointerException before any distance is read.
			wrapText = new String(value);
		}
		{
			// Distances default to 0 when absent; for example distT="114300" sets distT to 114300.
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

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("effectExtent".equals(localName)) {
			effectExtent = new CT_EffectExtent();
			return effectExtent;
		}
		throw new RuntimeException("Element 'CT_WrapSquare' sholdn't have child element '" + localName + "'!");
	}

}
