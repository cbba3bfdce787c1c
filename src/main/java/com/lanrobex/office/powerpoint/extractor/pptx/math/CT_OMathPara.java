/*
 * Holds a parsed math paragraph: an optional properties record plus every oMath child in the order
 * they arrive. getHandlerWithSetMember creates the record for each recognised child, stores it on
 * this object, and returns it so the caller can fill it; any other child name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OMathPara extends ElementRecord {
	// elements:
	public CT_OMathParaPr oMathParaPr;
	/**
	 * The list is created up front, so it is empty rather than null when no oMath children appear,
	 * and each oMath child is appended in document order.
	 */
	public List<CT_OMath> oMath = new ArrayList<CT_OMath>();
	
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		@SuppressWarnings("unused")
		String attVal = null;
		
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if("oMathParaPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			// oMathParaPr is a single field, so a repeated element overwrites the earlier one
			// instead of being collected.
			this.oMathParaPr = new CT_OMathParaPr();
			return oMathParaPr;
		}if("oMath".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)){
			CT_OMath tmp = new CT_OMath();
			this.oMath.add(tmp);
			return tmp;
		}
		
		
		// Any element name other than oMathParaPr or oMath fails here, even if it is valid
		// elsewhere in the math namespace.
		throw new RuntimeException("Element 'CT_OMathPara' sholdn't have child element '"+localName+"'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}



}
