/*
 * Captures a scale-animation element: one boolean attribute plus a behavior-data child and three
 * point children. Each child record is created, stored and returned when its element name arrives.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLAnimateScaleBehavior extends ElementRecord{
	//member
	public CT_TLCommonBehaviorData cBhvr;
	public CT_TLPoint by;
	public CT_TLPoint from;
	public CT_TLPoint to;
	//attribute
	public boolean zoomContents;
	/**
	 * zoomContents becomes true for "true" in any letter case or for "1". "0", "false" or any
	 * other text gives false, and an absent attribute leaves it false.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("zoomContents");
		if(value != null){
			this.zoomContents = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("cBhvr".equals(localName)){
			cBhvr = new CT_TLCommonBehaviorData();
			return cBhvr;
		}else if("by".equals(localName)){
			by = new CT_TLPoint();
			return by;
		}else if("from".equals(localName)){
			from = new CT_TLPoint();
			return from;
		}else if("to".equals(localName)){
			to = new CT_TLPoint();
			return to;
		}else{
			throw new RuntimeException("Element 'CT_TLAnimateScaleBehavior' sholdn't have child element '" + localName + "'!");
		}
	}
	
}
