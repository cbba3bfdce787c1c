/*
 * Stores the trans and detail attributes of a childless element; unlike the other effect records
 * with a trans field, trans here defaults to 30 rather than 0.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectPhotocopy extends ElementRecord {
	public int trans=30;
	public int detail=3;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value=null;
		value=attributes.getValue("","trans");
		if(value!=null)
			this.trans = Integer.parseInt(value);
		value=attributes.getValue("","detail");
		if(value!=null)
			this.detail = Integer.parseInt(value);
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String uri,String localName){
		throw new RuntimeException("Element 'CT_PictureEffectPhotocopy' sholdn't have child element '"+localName+"'!");
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		return getHandlerWithSetMember(null,localName);
	}
}
