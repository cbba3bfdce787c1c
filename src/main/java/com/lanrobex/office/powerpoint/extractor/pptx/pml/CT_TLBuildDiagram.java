/*
 * Captures a diagram build entry made only of attributes; it accepts no child elements at all.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLBuildDiagram extends ElementRecord {
	//attribute 
	public String spid;
	public boolean uiExpand = false;
	public String bld = "whole";
	public long grpId;

	
	/**
	 * spid and grpId are read without a null check, so an element missing either makes new String
	 * or Long.parseLong throw. uiExpand and bld keep their defaults, false and "whole", when
	 * absent.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("spid");
		this.spid = new String(value);
		value = attributes.getValue("grpId");
		this.grpId = Long.parseLong(value);
		value = attributes.getValue("uiExpand");
		if(value != null){
			this.uiExpand = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("bld");
		if(value != null){
			this.bld = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		
		throw new RuntimeException("Element 'CT_TLBuildDiagram' sholdn't have child element '" + localName + "'!");
	}
  

}
