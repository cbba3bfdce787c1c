/*
 * Holds a notes master id list, whose only accepted child is notesMasterId; any other child raises
 * a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NotesMasterIdList extends ElementRecord{
	public CT_NotesMasterIdListEntry notesMasterId = null;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{

	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		// Only one entry is kept: a second notesMasterId child replaces the first.
		if("notesMasterId".equals(localName)){
			notesMasterId = new CT_NotesMasterIdListEntry();
			return notesMasterId;
		}else
			throw new RuntimeException("Element 'CT_NotesMasterIdList' sholdn't have child element '"+localName+"'!");
	}
}
