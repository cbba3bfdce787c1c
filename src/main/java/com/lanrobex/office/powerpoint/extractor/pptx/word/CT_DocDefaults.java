/*
 * Holds the run and paragraph default records of one parsed element, each created when its child
 * name arrives, stored in the matching field and returned so the caller fills that same object.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocDefaults extends ElementRecord {

	public CT_RPrDefault rPrDefault;
	public CT_PPrDefault pPrDefault;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * A second rPrDefault or pPrDefault child replaces the earlier record, so only the last is
	 * kept; a field stays null if its child never appears.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("rPrDefault".equals(childName))
		{
			rPrDefault = new CT_RPrDefault();		
			return rPrDefault;
		}				
		if ("pPrDefault".equals(childName))
		{
			pPrDefault = new CT_PPrDefault();		
			return pPrDefault;
		}				
		// Unrecognised child names throw a RuntimeException naming this class and the child.
		throw new RuntimeException("Element 'CT_DocDefaults' sholdn't have child element '"+childName+"'!");
	}

}
