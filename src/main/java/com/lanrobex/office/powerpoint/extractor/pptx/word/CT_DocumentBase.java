/*
 * Holds only the background record of one parsed element, created when that child arrives.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocumentBase extends ElementRecord {

	public CT_Background background;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * background is the only accepted child; a repeat replaces the earlier record, and any other
	 * name, body included, throws a RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("background".equals(childName))
		{
			background = new CT_Background();		
			return background;
		}				
		throw new RuntimeException("Element 'CT_DocumentBase' sholdn't have child element '"+childName+"'!");
	}

}
