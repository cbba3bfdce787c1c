/*
 * Parses trans and pressure from an element without children into public ints that start at 0 and
 * 22.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectPencilSketch extends ElementRecord {
	public int trans=0;
	public int pressure=22;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value=null;
		value=attributes.getValue("","trans");
		if(value!=null)
			this.trans = Integer.parseInt(value);
		value=attributes.getValue("","pressure");
		// A value outside int range, such as "3000000000", also makes parseInt throw
		// NumberFormatException.
		if(value!=null)
			this.pressure = Integer.parseInt(value);
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String uri,String localName){
		throw new RuntimeException("Element 'CT_PictureEffectPencilSketch' sholdn't have child element '"+localName+"'!");
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		return getHandlerWithSetMember(null,localName);
	}
}
