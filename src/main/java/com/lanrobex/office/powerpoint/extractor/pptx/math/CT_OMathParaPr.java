/*
 * Holds the paragraph-properties element of Office Math markup, whose only accepted child is jc.
 * The child record is created, stored in jc, and returned for the caller to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OMathParaPr extends ElementRecord {
	// elements:
	public CT_OMathJc jc;
	
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		@SuppressWarnings("unused")
		String attVal = null;
		
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if("jc".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			// A second jc element replaces the first, so only the last value survives.
			this.jc = new CT_OMathJc();
			return jc;
		}
		
		
		// Any child other than jc aborts parsing with an exception.
		throw new RuntimeException("Element 'CT_OMathParaPr' sholdn't have child element '"+localName+"'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}



}
