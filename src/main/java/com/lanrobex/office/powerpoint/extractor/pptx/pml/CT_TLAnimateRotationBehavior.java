/*
 * Captures a rotation-animation element with three optional integer attributes and one
 * behavior-data child record, which is created on demand when that child element name is passed
 * in.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLAnimateRotationBehavior extends ElementRecord {
	//member
	public CT_TLCommonBehaviorData cBhvr;
	//attribute
	public int by;
	public int from;
	public int to;
	/**
	 * Absent attributes keep 0. Present ones go through Integer.parseInt, so "-90" gives -90 and
	 * non-numeric text throws NumberFormatException.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("by");
		if(value != null){
			this.by = Integer.parseInt(value);
		}
		value = attributes.getValue("from");
		if(value != null){
			this.from = Integer.parseInt(value);
		}
		value = attributes.getValue("to");
		if(value != null){
			this.to = Integer.parseInt(value);
		}
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("cBhvr".equals(localName)){
			cBhvr = new CT_TLCommonBehaviorData();
			return cBhvr;
		}else{
			throw new RuntimeException("Element 'CT_TLAnimateRotationBehavior' sholdn't have child element '" + localName + "'!");
		}
	}
	
}
