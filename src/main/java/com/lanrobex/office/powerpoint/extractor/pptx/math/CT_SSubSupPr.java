/*
 * Holds the properties of the combined sub/superscript element: an on/off flag record and control
 * properties, each created only when its child element appears.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CT_SSubSupPr extends com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord
{
	public CT_OnOff alnScr  = null;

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
		// Each branch creates a new record on every match, so a repeated child overwrites the
		// earlier one and only the last is kept.
		if ("alnScr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math",uri)) 
		{			alnScr = new CT_OnOff();			return alnScr;		}
		else if ("ctrlPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math",uri)) 
		{			ctrlPr = new CT_CtrlPr();			return ctrlPr;		}
		
		// An unrecognized child throws a RuntimeException naming both this element and the child,
		// instead of being skipped.
		throw new RuntimeException("Element 'CT_SSubSupPr' sholdn't have child element '"+localName+"'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}
}
