/*
 * Holds a name record and a gallery record for one parsed element, created when the child names
 * arrive.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocPartCategory extends ElementRecord {

	public CT_String name;
	public CT_DocPartGallery gallery;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * name uses the general CT_String record and gallery the CT_DocPartGallery leaf; a repeat of
	 * either child replaces the previous record, and an absent one leaves its field null.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("name".equals(childName))
		{
			name = new CT_String();		
			return name;
		}				
		if ("gallery".equals(childName))
		{
			gallery = new CT_DocPartGallery();		
			return gallery;
		}				
		throw new RuntimeException("Element 'CT_DocPartCategory' sholdn't have child element '"+childName+"'!");
	}

}
