/*
 * Holds the direction and bounce options of a transition element with no children. It starts from
 * the defaults "in" and false, and each attribute that is present overrides its default.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FlyThroughTransition extends ElementRecord {
	
	public boolean hasBounce;
	public String dir;


	public CT_FlyThroughTransition() {
		this.hasBounce = false;
		this.dir = "in";
	
	}


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		strVal = attributes.getValue("","dir");
		if (strVal!=null) {
			// The direction text is stored as given, with no check against a set of allowed
			// values.
			String val = new String(strVal);
			this.dir = val;
		}
		
		
		
		strVal = attributes.getValue("","hasBounce");
		if (strVal!=null) {
			boolean val = Boolean.parseBoolean(strVal);
			// "1" counts as true alongside any casing of "true". Any other text, such as "yes" or
			// "0", sets hasBounce to false.
			val = val||("1".equals(strVal));
	
			hasBounce = val;
		}
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		
    throw new RuntimeException("Element 'CT_FlyThroughTransition' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
