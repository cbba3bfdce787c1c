/*
 * Holds the justification element of Office Math markup as its raw val string; the element takes
 * no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OMathJc extends ElementRecord {
	// attributes:
	public String val;
	
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String attVal = null;
		
		
		// The lookup uses both the math namespace and the local name, so a val attribute without
		// that namespace is not read.
		attVal = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math","val");
		// When the attribute is absent, val keeps its previous value, which is null on a new
		// record.
		if(attVal!=null)this.val = new String(attVal);
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		
		// Any child element ends parsing with an exception.
		throw new RuntimeException("Element 'CT_OMathJc' sholdn't have child element '"+localName+"'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}



}
