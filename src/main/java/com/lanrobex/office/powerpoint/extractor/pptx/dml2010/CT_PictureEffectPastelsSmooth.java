/*
 * Reads trans and scaling from a childless element into public ints; scaling stays 34 and trans 0
 * unless the tag carries them.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectPastelsSmooth extends ElementRecord {
	public int trans=0;
	public int scaling=34;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value=null;
		value=attributes.getValue("","trans");
		if(value!=null)
			this.trans = Integer.parseInt(value);
		value=attributes.getValue("","scaling");
		if(value!=null)
			this.scaling = Integer.parseInt(value);
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String uri,String localName){
		throw new RuntimeException("Element 'CT_PictureEffectPastelsSmooth' sholdn't have child element '"+localName+"'!");
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		return getHandlerWithSetMember(null,localName);
	}
}
