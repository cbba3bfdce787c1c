/*
 * Holds a radar chart style read from the val attribute, defaulting to standard when the attribute
 * is absent. The element takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Radar Chart Style
 * 
 */
public class CT_RadarStyle extends ElementRecord {
	/*
	 * Radar Chart Style
	 */
	public String val;						

	public CT_RadarStyle() {
		val = "standard";
	}

	public void setAttributes(Attributes atts) throws SAXException {
		String value;
		// The attribute is looked up with an empty namespace URI, so only a val attribute without
		// a namespace is matched.
		value = atts.getValue("","val");
		if(value != null) {
			val = new String(value);
		}
		 
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_RadarStyle' sholdn't have child element '" + localName + "'!"); 
	}
}
