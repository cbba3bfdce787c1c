/*
 * Collects the div child elements of one parsed element into a list, creating one CT_Div record
 * per child and handing it back to the caller.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Divs extends ElementRecord {

	public List<CT_Div> div = new ArrayList<CT_Div>();

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * Each div child gets a new CT_Div that is appended before being returned, so later changes to
	 * it show through the list, and repeats are kept in document order.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("div".equals(childName))
		{
			CT_Div tmp = new CT_Div();
			div.add(tmp);					
			return tmp;
		}				
		// Any other child name throws an unchecked RuntimeException naming this class and the
		// child.
		throw new RuntimeException("Element 'CT_Divs' sholdn't have child element '"+childName+"'!");
	}

}
