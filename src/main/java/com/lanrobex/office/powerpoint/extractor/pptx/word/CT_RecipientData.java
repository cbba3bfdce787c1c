/*
 * Keeps one record each for the active, column and uniqueTag children of a parsed element, reads
 * no attributes, and rejects any other child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.base64BinaryType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RecipientData extends ElementRecord {
	public CT_RecipientData(){
		super();
	}
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmpstring = null;
	}
	
	public CT_OnOff active;
	public CT_DecimalNumber column;
	public base64BinaryType uniqueTag;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		ElementRecord rt = null;
		// Each name has a single slot, so a repeated child replaces the earlier record and only
		// the last one survives. A child that never appears leaves its field null.
		if("active".equals(localName)){
			active = new CT_OnOff();
			rt = active;
		}
		else if("column".equals(localName)){
			column = new CT_DecimalNumber();
			rt = column;
		}
		else if("uniqueTag".equals(localName)){
			uniqueTag = new base64BinaryType();
			rt = uniqueTag;
		}
		else{
			throw new RuntimeException("Element 'CT_RecipientData' sholdn't have child element '" + localName + "'!");
		}
		return rt;
	}
}
