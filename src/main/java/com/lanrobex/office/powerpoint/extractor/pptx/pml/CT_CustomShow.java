/*
 * Records one custom show: its name and numeric id from attributes, plus optional sldLst and
 * extLst child records that getHandlerWithSetMember creates, stores and returns for filling; a
 * repeated child replaces the earlier one.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CustomShow extends ElementRecord{
	public String name;
	public long id;
	public CT_SlideRelationshipList sldLst;
	public CT_ExtensionList extLst;
	
	public CT_CustomShow()
	{
		name = null;
		id = 0;
		sldLst = null;
		extLst = null;
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		// Both attributes are required: a missing name makes new String throw
		// NullPointerException, and a missing or non-numeric id makes Long.parseLong throw
		// NumberFormatException.
		String tmp = null;
		tmp = attrs.getValue("name");
		name = new String(tmp);
		
		tmp = attrs.getValue("id");
		id = Long.parseLong(tmp);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name)
	{
		if ("sldLst".equals(name)){
			sldLst = new CT_SlideRelationshipList();
			return sldLst;
		}
		if ("extLst".equals(name)){
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_CustomShow' sholdn't have child element '").append(name).append("'!").toString());
	}
}
