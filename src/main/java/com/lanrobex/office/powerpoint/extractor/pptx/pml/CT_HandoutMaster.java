/*
 * Holds a handout master element built from SAX parse events. It reads no attributes. For each
 * child named cSld, clrMap, hf or extLst it creates the matching record, stores it in the field of
 * that name and returns it as the handler for the child. Any other child name raises a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMapping;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_HandoutMaster extends ElementRecord{
	public CT_CommonSlideData cSld=null;
	public CT_ColorMapping clrMap=null;
	public CT_HeaderFooter hf=null;
	public CT_ExtensionListModify extLst=null;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{


	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		// A repeated child name overwrites the earlier record in its field, so only the last
		// occurrence is kept.
		if("cSld".equals(localName)){
			cSld=new CT_CommonSlideData();
			return cSld;
		}
		else if("clrMap".equals(localName)){
			clrMap=new CT_ColorMapping();
			return clrMap;
		}
		else if("hf".equals(localName)){
			hf=new CT_HeaderFooter();
			return hf;
		}
		else if("extLst".equals(localName)){
			extLst=new CT_ExtensionListModify();
			return extLst;
		}
		else
			throw new RuntimeException("Element 'CT_HandoutMaster' sholdn't have child element '"+localName+"'!");
	}
}
