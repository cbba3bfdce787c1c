/*
 * Captures an axis's tick-label position from its val attribute and keeps nextTo when the
 * attribute is absent. Child elements are rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TickLblPos extends ElementRecord{
	public String val = "nextTo";

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value;
		value= attributes.getValue("","val");
		// SAX returns null for an absent attribute, which leaves the default in place.
		if(value!=null) val=new String(value);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		throw new RuntimeException("Element 'CT_TickLblPos' sholdn't have child element '" + name + "'!");
	}
}
