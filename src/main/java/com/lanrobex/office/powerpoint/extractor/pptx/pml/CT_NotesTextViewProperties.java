/*
 * Holds notes text view properties: a common view record and an optional extension list. It reads
 * no attributes and rejects other children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NotesTextViewProperties extends ElementRecord{
	public CT_CommonViewProperties cViewPr =null;
	public CT_ExtensionList extLst=null;
	@Override
	public void setAttributes(Attributes attr) throws SAXException{

	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		// Each cViewPr child replaces any earlier one, so only the last is kept.
		if("cViewPr".equals(localName)){
			cViewPr=new CT_CommonViewProperties();
			return cViewPr;
		}
		else if("extLst".equals(localName)){
			extLst=new CT_ExtensionList();
			return extLst;
		}
		else
			throw new RuntimeException("Element 'CT_NotesTextViewProperties' sholdn't have child element '"+localName+"'!");
	}
}
