/*
 * Captures trans and pencilSize from a leaf element as ints, with defaults 0 and 27 used whenever
 * the attribute is missing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectPencilGrayscale extends ElementRecord {
	public int trans=0;
	public int pencilSize=27;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value=null;
		value=attributes.getValue("","trans");
		if(value!=null)
			this.trans = Integer.parseInt(value);
		value=attributes.getValue("","pencilSize");
		if(value!=null)
			this.pencilSize = Integer.parseInt(value);
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String uri,String localName){
		throw new RuntimeException("Element 'CT_PictureEffectPencilGrayscale' sholdn't have child element '"+localName+"'!");
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		return getHandlerWithSetMember(null,localName);
	}
}
