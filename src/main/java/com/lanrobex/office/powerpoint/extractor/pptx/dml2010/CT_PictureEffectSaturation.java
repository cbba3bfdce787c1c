/*
 * Holds a single sat integer read from a childless element, 100 unless the tag sets it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectSaturation extends ElementRecord {
	public int sat=100;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// Without a sat attribute the field keeps 100, while sat="abc" makes parseInt throw
		// NumberFormatException.
		String value=null;
		value=attributes.getValue("","sat");
		if(value!=null)
			this.sat = Integer.parseInt(value);
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String uri,String localName){
		throw new RuntimeException("Element 'CT_PictureEffectSaturation' sholdn't have child element '"+localName+"'!");
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		return getHandlerWithSetMember(null,localName);
	}
}
