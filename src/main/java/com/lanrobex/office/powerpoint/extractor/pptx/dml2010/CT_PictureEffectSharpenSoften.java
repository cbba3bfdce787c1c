/*
 * Keeps one amount integer from a leaf element, 0 when the attribute is not given.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectSharpenSoften extends ElementRecord {
	public int amount=0;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// Parses amount as a decimal int, so amount="-25" stores -25 and a fractional value such
		// as "2.5" throws NumberFormatException.
		String value=null;
		value=attributes.getValue("","amount");
		if(value!=null)
			this.amount = Integer.parseInt(value);
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String uri,String localName){
		throw new RuntimeException("Element 'CT_PictureEffectSharpenSoften' sholdn't have child element '"+localName+"'!");
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		return getHandlerWithSetMember(null,localName);
	}
}
