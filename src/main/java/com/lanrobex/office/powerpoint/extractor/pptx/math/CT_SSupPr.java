/*
 * Holds the control properties of a math superscript element, creating the CT_CtrlPr record only
 * when a ctrlPr child arrives.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CT_SSupPr extends com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord
{
	public CT_CtrlPr ctrlPr  = null;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		@SuppressWarnings("unused")
		String val = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		// Only ctrlPr in the math namespace matches; a second ctrlPr replaces the first, and
		// anything else throws a RuntimeException naming the child.
		if ("ctrlPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math",uri)) 
		{			ctrlPr = new CT_CtrlPr();			return ctrlPr;		}
		
		throw new RuntimeException("Element 'CT_SSupPr' sholdn't have child element '"+localName+"'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}
}
