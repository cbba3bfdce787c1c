/*
 * Reads a trendline's fit type from the val attribute, defaults to linear when the attribute is
 * absent, and allows no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TrendlineType extends ElementRecord{
	public String val = "linear";

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value;
		value= attributes.getValue("","val");
		// Only a present attribute overrides the default; an empty value would still replace it.
		if(value!=null) val=new String(value);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		throw new RuntimeException("Element 'CT_TrendlineType' sholdn't have child element '" + name + "'!");
	}
}
