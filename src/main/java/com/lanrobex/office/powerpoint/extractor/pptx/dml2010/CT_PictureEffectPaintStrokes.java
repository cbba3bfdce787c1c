/*
 * Reads the trans and intensity attributes of a childless element into public ints, keeping the
 * field defaults for any attribute absent from the tag.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectPaintStrokes extends ElementRecord {
	public int trans=0;
	public int intensity=5;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value=null;
		value=attributes.getValue("","trans");
		if(value!=null)
			this.trans = Integer.parseInt(value);
		value=attributes.getValue("","intensity");
		if(value!=null)
			this.intensity = Integer.parseInt(value);
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String uri,String localName){
		throw new RuntimeException("Element 'CT_PictureEffectPaintStrokes' sholdn't have child element '"+localName+"'!");
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		return getHandlerWithSetMember(null,localName);
	}
}
