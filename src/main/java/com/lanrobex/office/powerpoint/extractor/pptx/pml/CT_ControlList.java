/*
 * Collects the children of a control-list element: each "control" child gets a new CT_Control
 * appended to control, and each "AlternateContent" child gets an UnknowElementRecord appended to
 * alternateContents, both in document order. The element carries no attributes, so setAttributes
 * does nothing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ControlList extends ElementRecord{
	
	public List<CT_Control> control;
	public List<UnknowElementRecord> alternateContents;
	
	public CT_ControlList()
	{
		control = new ArrayList<CT_Control>();
		alternateContents = new ArrayList<UnknowElementRecord>();
	}
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}
	
	/**
	 * Returns the new child record so the caller can fill it; any other child name throws a
	 * RuntimeException that names it.
	 */
	public ElementRecord getHandlerWithSetMember(String name)
	{		
		if ("control".equals(name)){
			CT_Control tmp = new CT_Control();
			control.add(tmp);
			return tmp;
		}
		if ("AlternateContent".equals(name)){
			UnknowElementRecord alternateContent = new UnknowElementRecord();
			alternateContents.add(alternateContent);
			return alternateContent;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_ControlList' sholdn't have child element '").append(name).append("'!").toString());
	}
}
