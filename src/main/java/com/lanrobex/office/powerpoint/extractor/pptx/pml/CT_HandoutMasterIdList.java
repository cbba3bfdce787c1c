/*
 * Holds a handout master id list, whose only accepted child is handoutMasterId; any other child
 * name raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_HandoutMasterIdList extends ElementRecord{
	public CT_HandoutMasterIdListEntry handoutMasterId = null;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		// Each handoutMasterId child replaces the previous entry, so a list with two entries keeps
		// only the second.
		if("handoutMasterId".equals(localName)){
			handoutMasterId = new CT_HandoutMasterIdListEntry();
			return handoutMasterId;
		}else
			throw new RuntimeException("Element 'CT_HandoutMasterIdList' sholdn't have child element '"+localName+"'!");
	}
}
