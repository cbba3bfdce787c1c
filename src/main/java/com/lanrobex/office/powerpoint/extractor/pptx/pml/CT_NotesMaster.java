/*
 * Holds a notes master element. It reads no attributes and creates a record for each of its
 * children cSld, clrMap, hf, notesStyle and extLst. Each record is stored in its field and
 * returned as the handler for that child. Any other child name raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMapping;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextListStyle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NotesMaster extends ElementRecord{
	public CT_CommonSlideData cSld=null;
	public CT_ColorMapping clrMap=null;
	public CT_HeaderFooter hf=null;
	public CT_TextListStyle notesStyle=null;
	public CT_ExtensionListModify extLst=null;

	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		// notesStyle uses CT_TextListStyle from the dml package, while hf reuses the
		// CT_HeaderFooter also used by handout masters.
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
		else if("notesStyle".equals(localName)){
			notesStyle=new CT_TextListStyle();
			return notesStyle;
		}
		else if("extLst".equals(localName)){
			extLst=new CT_ExtensionListModify();
			return extLst;
		}
		else
			throw new RuntimeException("Element 'CT_NotesMaster' sholdn't have child element '"+localName+"'!");
	}
}
