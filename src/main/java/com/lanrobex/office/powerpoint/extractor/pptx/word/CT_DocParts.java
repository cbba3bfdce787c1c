/*
 * Gathers the docPart children of one parsed element into a list, one new CT_DocPart per child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocParts extends ElementRecord {

	public List<CT_DocPart> docPart = new ArrayList<CT_DocPart>();

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * The record is appended before it is returned, so its properties and body filled in later
	 * show through the list, in document order with repeats kept.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("docPart".equals(childName))
		{
			CT_DocPart tmp = new CT_DocPart();
			docPart.add(tmp);					
			return tmp;
		}				
		throw new RuntimeException("Element 'CT_DocParts' sholdn't have child element '"+childName+"'!");
	}

}
