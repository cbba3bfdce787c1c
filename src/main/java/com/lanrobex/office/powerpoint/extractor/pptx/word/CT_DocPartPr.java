/*
 * Collects the property children of one parsed element, keeping each kind of child in its own list
 * in document order so repeats are never overwritten. getHandlerWithSetMember matches the child
 * name, appends a new record to the matching list and returns it for the caller to fill; unknown
 * names throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DocPartPr extends ElementRecord {

	/**
	 * There are seven lists, one per accepted child name; each starts empty and stays empty if its
	 * child never appears.
	 */
	public List<CT_DocPartName> name = new ArrayList<CT_DocPartName>();
	/**
	 * style and description both hold CT_String records but fill separate lists, chosen by the
	 * child name rather than the record type.
	 */
	public List<CT_String> style = new ArrayList<CT_String>();
	public List<CT_DocPartCategory> category = new ArrayList<CT_DocPartCategory>();
	public List<CT_DocPartTypes> types = new ArrayList<CT_DocPartTypes>();
	public List<CT_DocPartBehaviors> behaviors = new ArrayList<CT_DocPartBehaviors>();
	public List<CT_String> description = new ArrayList<CT_String>();
	public List<CT_Guid> guid = new ArrayList<CT_Guid>();

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	/**
	 * The name checks run in a fixed order and each returns at once, so only one list grows per
	 * call; a name child followed by two guid children leaves name with size 1 and guid with size
	 * 2.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String childName)
	{				
		if ("name".equals(childName))
		{
			CT_DocPartName tmp = new CT_DocPartName();
			name.add(tmp);					
			return tmp;
		}				
		if ("style".equals(childName))
		{
			CT_String tmp = new CT_String();
			style.add(tmp);					
			return tmp;
		}				
		if ("category".equals(childName))
		{
			CT_DocPartCategory tmp = new CT_DocPartCategory();
			category.add(tmp);					
			return tmp;
		}				
		if ("types".equals(childName))
		{
			CT_DocPartTypes tmp = new CT_DocPartTypes();
			types.add(tmp);					
			return tmp;
		}				
		if ("behaviors".equals(childName))
		{
			CT_DocPartBehaviors tmp = new CT_DocPartBehaviors();
			behaviors.add(tmp);					
			return tmp;
		}				
		if ("description".equals(childName))
		{
			CT_String tmp = new CT_String();
			description.add(tmp);					
			return tmp;
		}				
		if ("guid".equals(childName))
		{
			CT_Guid tmp = new CT_Guid();
			guid.add(tmp);					
			return tmp;
		}				
		// Reached only when none of the seven names match; a RuntimeException naming this class
		// and the child is thrown.
		throw new RuntimeException("Element 'CT_DocPartPr' sholdn't have child element '"+childName+"'!");
	}

}
