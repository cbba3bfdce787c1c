/*
 * Collects numbering properties from four possible child elements, each stored in its own field;
 * the element has no attributes, so setAttributes reads nothing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NumPr extends ElementRecord{
	// data wrapper
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_DecimalNumber ilvl;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_DecimalNumber numId;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChangeNumbering numberingChange;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_TrackChange ins;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// no attributes
	}

	/**
	 * Matches the child name against ilvl, numId, numberingChange and ins in turn. A match creates
	 * a fresh record, overwriting any earlier one from a repeated child, and returns it; unlisted
	 * names throw RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("ilvl".equals(localName)){
			ilvl = new CT_DecimalNumber();
			return ilvl;
		}
		
		if("numId".equals(localName)){
			numId = new CT_DecimalNumber();
			return numId;
		}
		
		if("numberingChange".equals(localName)){
			numberingChange = new CT_TrackChangeNumbering();
			return numberingChange;
		}
		
		if("ins".equals(localName)){
			ins = new CT_TrackChange();
			return ins;
		}
		
		throw new RuntimeException("Element 'CT_NumPr' sholdn't have child element '" + localName + "'!");
	}
	
}
