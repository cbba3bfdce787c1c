/*
 * Holds the background and body records of one parsed element, each created when its child name
 * arrives and returned for the caller to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Document extends ElementRecord {

	public CT_Background background;
	public CT_Body body;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * A repeated background or body child replaces the earlier record; an absent one leaves its
	 * field null, and any other name throws a RuntimeException naming this class.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("background".equals(childName))
		{
			background = new CT_Background();		
			return background;
		}				
		if ("body".equals(childName))
		{
			body = new CT_Body();		
			return body;
		}				
		throw new RuntimeException("Element 'CT_Document' sholdn't have child element '"+childName+"'!");
	}

}
