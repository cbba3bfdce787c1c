/*
 * Holds one notes master id entry: the relationship id read from attributes, plus an optional
 * extLst child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NotesMasterIdListEntry extends ElementRecord{
	public String id = null;
	public CT_ExtensionList extLst = null;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		String str = null;
		str=attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		// The r:id attribute must be present: a missing value gives null, and new String(null)
		// throws NullPointerException.
		this.id = new String(str);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		if("extLst".equals(localName)){
			extLst = new CT_ExtensionList();
			return extLst;
		}else
			throw new RuntimeException("Element 'CT_NotesMasterIdListEntry' sholdn't have child element '"+localName+"'!");
	}
}
