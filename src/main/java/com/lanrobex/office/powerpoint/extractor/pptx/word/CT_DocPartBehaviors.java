/*
 * Gathers the behavior children of one parsed element into a list in document order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocPartBehaviors extends ElementRecord {

	public List<CT_DocPartBehavior> behavior = new ArrayList<CT_DocPartBehavior>();

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * Each behavior child yields a new CT_DocPartBehavior that is appended and then returned, so
	 * attributes set on it later show in the list; every repeat is kept.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("behavior".equals(childName))
		{
			CT_DocPartBehavior tmp = new CT_DocPartBehavior();
			behavior.add(tmp);					
			return tmp;
		}				
		// Any other child name throws a RuntimeException naming this class and the child.
		throw new RuntimeException("Element 'CT_DocPartBehaviors' sholdn't have child element '"+childName+"'!");
	}

}
