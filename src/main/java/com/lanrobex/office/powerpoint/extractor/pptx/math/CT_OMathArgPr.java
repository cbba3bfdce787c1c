/*
 * Holds one parsed argument-properties element of Office Math markup, whose only accepted child is
 * argSz. A caller gives the element's attributes to setAttributes, which reads none here, then
 * asks getHandlerWithSetMember for each child and gets back the new child record to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OMathArgPr extends ElementRecord {
	// elements:
	public CT_Integer2 argSz;
	
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		@SuppressWarnings("unused")
		String attVal = null;
		
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if("argSz".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			// If argSz appears more than once, each occurrence replaces the earlier record, so
			// only the last one is kept.
			this.argSz = new CT_Integer2();
			return argSz;
		}
		
		
		throw new RuntimeException("Element 'CT_OMathArgPr' sholdn't have child element '"+localName+"'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Passes a null namespace, so whether a child matches depends on how uriEqual treats null.
		return getHandlerWithSetMember(null,localName);
	}



}
