/*
 * Reads the val attribute of a text-language element into a string and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextLanguageID extends ElementRecord{
	public String val;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value;
		// Unlike the types that have defaults, this one has no fallback, so the element is
		// expected to carry val.
		value= attributes.getValue("","val");
		val=new String(value);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		throw new RuntimeException("Element 'CT_TextLanguageID' sholdn't have child element '" + name + "'!");
	}
}
