/*
 * Reads the optional all attribute and gathers the type children of one parsed element into a list
 * in document order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocPartTypes extends ElementRecord {

	public String all;
	public List<CT_DocPartType> type = new ArrayList<CT_DocPartType>();

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
		// all is optional and stored as text; when missing, the field keeps its earlier value,
		// null on a new record.
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "all");
		if (value != null)
			all = new String(value);
	
	}

	/**
	 * Each type child appends a new CT_DocPartType and returns it, so every repeat is kept; any
	 * other name throws a RuntimeException naming this class.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("type".equals(childName))
		{
			CT_DocPartType tmp = new CT_DocPartType();
			type.add(tmp);					
			return tmp;
		}				
		throw new RuntimeException("Element 'CT_DocPartTypes' sholdn't have child element '"+childName+"'!");
	}

}
