/*
 * Models a math element with a base and a superscript. The parser obtains each child's record
 * through getHandlerWithSetMember and then populates it, so e and sup remain null if their
 * elements are absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CT_SSup extends com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord
{
	public CT_SSupPr sSupPr  = null;

	public CT_OMathArg e  = null;

	public CT_OMathArg sup  = null;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException
	{
		@SuppressWarnings("unused")
		String val = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		// Every accepted name must also carry the math namespace; e and sup get the same
		// CT_OMathArg type, so the local name alone decides whether a record is the base or the
		// superscript.
		if ("sSupPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math",uri)) 
		{			sSupPr = new CT_SSupPr();			return sSupPr;		}
		else if ("e".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math",uri)) 
		{			e = new CT_OMathArg();			return e;		}
		else if ("sup".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math",uri)) 
		{			sup = new CT_OMathArg();			return sup;		}
		
		// Any other child name ends the lookup with a RuntimeException rather than being ignored.
		throw new RuntimeException("Element 'CT_SSup' sholdn't have child element '"+localName+"'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}
}
