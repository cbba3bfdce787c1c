/*
 * Captures a command behavior: two optional string attributes, type and cmd, plus a single
 * behavior-data child record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLCommandBehavior extends ElementRecord{
	//member
	public CT_TLCommonBehaviorData cBhvr;
	//attribute
	public String type;
	public String cmd;
	/**
	 * Absent attributes leave the fields null. Present values are stored as given, with no check
	 * against a set of allowed strings.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("type");
		if(value != null){
			this.type = new String(value);
		}
		value = attributes.getValue("cmd");
		if(value != null){
			this.cmd = new String(value);
		}
	}
	/**
	 * Only cBhvr is accepted; any other child name throws.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("cBhvr".equals(localName)){
			cBhvr = new CT_TLCommonBehaviorData();
			return cBhvr;
		}else{
			throw new RuntimeException("Element 'CT_TLCommandBehavior' sholdn't have child element '" + localName + "'!");
		}
	}
	
}
