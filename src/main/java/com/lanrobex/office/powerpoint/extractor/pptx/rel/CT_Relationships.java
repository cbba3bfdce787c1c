/*
 * Collects relationship entries: it reads no attributes of its own, and each child named exactly
 * "Relationship" becomes a new CT_Relationship that is appended to the list in document order and
 * returned so the caller can fill it in.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.rel;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Relationships extends ElementRecord{
	
	/* xml fields */
	public List<CT_Relationship> Relationship = new ArrayList<CT_Relationship>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		if ("Relationship".equals(qName)){
			CT_Relationship tmp = new CT_Relationship();
			Relationship.add(tmp);
			return tmp;
		}else {
			throw new RuntimeException("Element 'CT_Relationships' sholdn't have child element '" + qName +"'!");
		}
	}
	
}
