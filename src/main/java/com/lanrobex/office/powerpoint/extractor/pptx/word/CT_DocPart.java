/*
 * Holds the properties record and body record of one parsed element, each created when its child
 * name arrives and returned for the caller to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocPart extends ElementRecord {

	public CT_DocPartPr docPartPr;
	public CT_Body docPartBody;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * docPartBody is parsed as the same CT_Body type that CT_Document uses for body; a repeated
	 * child replaces the earlier record.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("docPartPr".equals(childName))
		{
			docPartPr = new CT_DocPartPr();		
			return docPartPr;
		}				
		if ("docPartBody".equals(childName))
		{
			docPartBody = new CT_Body();		
			return docPartBody;
		}				
		throw new RuntimeException("Element 'CT_DocPart' sholdn't have child element '"+childName+"'!");
	}

}
