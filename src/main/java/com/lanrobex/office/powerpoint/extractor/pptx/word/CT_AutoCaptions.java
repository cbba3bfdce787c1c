/*
 * Gathers autoCaption children: it reads no attributes, and each child named "autoCaption" becomes
 * a new CT_AutoCaption appended in document order and returned for the caller to fill; any other
 * child name throws an unchecked exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AutoCaptions extends ElementRecord{
	
	/* xml fields */
	public List<CT_AutoCaption> autoCaption = new ArrayList<CT_AutoCaption>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String qName){
		
		if ("autoCaption".equals(qName)){
			CT_AutoCaption tmp = new CT_AutoCaption();
			autoCaption.add(tmp);
			return tmp;
		}else {
			throw new RuntimeException("Element 'CT_AutoCaptions' sholdn't have child element '" + qName +"'!");
		}
	}
	
}
