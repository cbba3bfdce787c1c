/*
 * Gathers the docVar children of one parsed element into a list, one new CT_DocVar per child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocVars extends ElementRecord {

	public List<CT_DocVar> docVar = new ArrayList<CT_DocVar>();

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * The record is appended and then returned, so the name and val read later show through the
	 * list; repeats are kept in document order.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("docVar".equals(childName))
		{
			CT_DocVar tmp = new CT_DocVar();
			docVar.add(tmp);					
			return tmp;
		}				
		throw new RuntimeException("Element 'CT_DocVars' sholdn't have child element '"+childName+"'!");
	}

}
