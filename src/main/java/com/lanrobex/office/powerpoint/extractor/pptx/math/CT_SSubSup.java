/*
 * Models a math element that has a base plus both a subscript and a superscript. For each child
 * element the parser calls getHandlerWithSetMember, which stores a fresh record in the matching
 * field and returns it for the parser to fill. A field stays null until its child element is seen.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CT_SSubSup extends com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord
{
	public CT_SSubSupPr sSubSupPr  = null;

	public CT_OMathArg e  = null;

	public CT_OMathArg sub  = null;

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
		// Children are matched by local name and the math namespace, so their order in the XML
		// does not matter here; e, sub and sup share the CT_OMathArg type, and only the name tells
		// base, subscript and superscript apart.
		if ("sSubSupPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math",uri)) 
		{			sSubSupPr = new CT_SSubSupPr();			return sSubSupPr;		}
		else if ("e".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math",uri)) 
		{			e = new CT_OMathArg();			return e;		}
		else if ("sub".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math",uri)) 
		{			sub = new CT_OMathArg();			return sub;		}
		else if ("sup".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math",uri)) 
		{			sup = new CT_OMathArg();			return sup;		}
		
		throw new RuntimeException("Element 'CT_SSubSup' sholdn't have child element '"+localName+"'!");
	}
	
	/**
	 * Passes a null namespace, so whether a name matches then depends on how uriEqual treats null.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}
}
