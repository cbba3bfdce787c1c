/*
 * Reads one boolean val from a leaf element; unlike the shadow record, it defaults to true when
 * val is absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_UseLocalDpi extends ElementRecord {
	public boolean val=true;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value=null;
		// Once val is present, only "1" or case-insensitive "true" keep it true, so val="0" or
		// val="yes" switch it to false.
		value=attributes.getValue("","val");
		if(value!=null)
			this.val = Boolean.parseBoolean(value)||"1".equals(value);
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String uri,String localName){
		throw new RuntimeException("Element 'CT_UseLocalDpi' sholdn't have child element '"+localName+"'!");
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		return getHandlerWithSetMember(null,localName);
	}
}
