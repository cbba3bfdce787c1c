/*
 * Holds a parsed phantom element of Office Math markup, which has an optional properties child and
 * one argument child named e. Each recognised child is created, stored in its field, and returned
 * for the caller to fill; any other child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Phant extends ElementRecord {
	// elements:
	public CT_PhantPr phantPr;
	public CT_OMathArg e;
	
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		@SuppressWarnings("unused")
		String attVal = null;
		
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if("phantPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			this.phantPr = new CT_PhantPr();
			return phantPr;
		}if("e".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			// The argument is held in one field, so a repeated e element overwrites the earlier
			// one.
			this.e = new CT_OMathArg();
			return e;
		}
		
		
		throw new RuntimeException("Element 'CT_Phant' sholdn't have child element '"+localName+"'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}



}
