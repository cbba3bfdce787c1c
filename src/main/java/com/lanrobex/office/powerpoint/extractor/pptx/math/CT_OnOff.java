/*
 * Holds an on/off element of Office Math markup as its raw val string, without turning it into a
 * boolean; the element takes no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OnOff extends ElementRecord {
	// attributes:
	public String val;
	
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String attVal = null;
		
		
		// The value is looked up under the math namespace only, so an attribute without that
		// namespace leaves val unset.
		attVal = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math","val");
		if(attVal!=null)this.val = new String(attVal);
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		
		// Any child element ends parsing with an exception.
		throw new RuntimeException("Element 'CT_OnOff' sholdn't have child element '"+localName+"'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}



}
