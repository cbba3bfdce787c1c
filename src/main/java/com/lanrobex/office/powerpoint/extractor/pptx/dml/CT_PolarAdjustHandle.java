/*
 * Holds a polar adjust handle's guide references and limits as raw attribute text, plus a pos
 * point created when the pos child is met. Nothing is parsed to numbers here, so a guide name and
 * a literal bound are stored the same way.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PolarAdjustHandle extends ElementRecord {

	// #member
	public String gdRefR;
	public String minR;
	public String maxR;
	public String gdRefAng;
	public String minAng;
	public String maxAng;
	public CT_AdjPoint2D pos;
	
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmpStr = null;
		tmpStr = attributes.getValue("gdRefR");
		// Each of the six attributes is optional and read independently; an absent one leaves its
		// field null.
		if (tmpStr != null) {
			gdRefR = new String(tmpStr);
		}
		tmpStr = attributes.getValue("minR");
		if (tmpStr != null) {
			minR = new String(tmpStr);
		}
		tmpStr = attributes.getValue("maxR");
		if (tmpStr != null) {
			maxR = new String(tmpStr);
		}
		tmpStr = attributes.getValue("gdRefAng");
		if (tmpStr != null) {
			gdRefAng = new String(tmpStr);
		}
		tmpStr = attributes.getValue("minAng");
		if (tmpStr != null) {
			minAng = new String(tmpStr);
		}
		tmpStr = attributes.getValue("maxAng");
		if (tmpStr != null) {
			maxAng = new String(tmpStr);
		}
	}

	

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("pos".equals(name)) {
			// A second pos child replaces the first point.
			pos = new CT_AdjPoint2D();
			return pos;
		} else {
			throw new RuntimeException("Element 'CT_PolarAdjustHandle' sholdn't have child element '" + name + "'!");
		}
	}
}
