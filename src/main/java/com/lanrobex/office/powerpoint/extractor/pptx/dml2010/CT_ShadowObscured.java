/*
 * Reads one boolean val from a childless element, false unless the tag says otherwise.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ShadowObscured extends ElementRecord {
	public boolean val=false;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value=null;
		// "true" in any letter case or "1" gives true; "0", "false" or any other text gives false
		// instead of throwing.
		value=attributes.getValue("","val");
		if(value!=null)
			this.val = Boolean.parseBoolean(value)||"1".equals(value);
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String uri,String localName){
		throw new RuntimeException("Element 'CT_ShadowObscured' sholdn't have child element '"+localName+"'!");
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		return getHandlerWithSetMember(null,localName);
	}
}
