/*
 * Collects the recipientData children of one parsed element into a list, reads no attributes, and
 * rejects any other child name.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Recipients extends ElementRecord {
	public CT_Recipients(){
		super();
	}
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmpstring = null;
	}
	
	/**
	 * Gains one entry per recipientData child, in document order, and stays empty rather than null
	 * when there are none.
	 */
	public List<CT_RecipientData> recipientData = new ArrayList<CT_RecipientData>();

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		ElementRecord rt = null;
		if("recipientData".equals(localName)){
			CT_RecipientData tmp = new CT_RecipientData();
			recipientData.add(tmp);
			rt = tmp;
		}
		else{
			throw new RuntimeException("Element 'CT_Recipients' sholdn't have child element '" + localName + "'!");
		}
		return rt;
	}
}
