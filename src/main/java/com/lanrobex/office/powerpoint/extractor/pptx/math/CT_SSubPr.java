/*
 * Holds the properties child of a math subscript element during a SAX-style parse, where the
 * parser asks the record for a handler per child element and then fills the record it gets back.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CT_SSubPr extends com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord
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
		// Only ctrlPr in the math namespace is accepted; a repeated ctrlPr replaces the earlier
		// record, and any other child throws a RuntimeException naming it.
		if ("ctrlPr".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math",uri)) 
		{			ctrlPr = new CT_CtrlPr();			return ctrlPr;		}
		
		throw new RuntimeException("Element 'CT_SSubPr' sholdn't have child element '"+localName+"'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null,localName);
	}
}
