/*
 * Holds notes view properties: a common slide view record and an optional extension list. It reads
 * no attributes and rejects other children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NotesViewProperties extends ElementRecord{
	public CT_CommonSlideViewProperties cSldViewPr=null;
	public CT_ExtensionList extLst=null;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		// Each cSldViewPr child replaces any earlier one, so only the last is kept.
		if("cSldViewPr".equals(localName)){
			cSldViewPr=new CT_CommonSlideViewProperties();
			return cSldViewPr;
		}
		else if("extLst".equals(localName)){
			extLst=new CT_ExtensionList();
			return extLst;
		}
		else
			throw new RuntimeException("Element 'CT_NotesViewProperties' sholdn't have child element '"+localName+"'!");
	}
}
