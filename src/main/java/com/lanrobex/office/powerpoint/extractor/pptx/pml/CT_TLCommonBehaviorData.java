/*
 * Holds the settings shared by animation behaviors: eight optional attributes kept as raw text,
 * and up to three child records for timing data, the target element and the list of animated
 * attribute names. The motion, rotation, scale and command behavior records create it for their
 * cBhvr child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLCommonBehaviorData extends ElementRecord {
	//member
	public CT_TLCommonTimeNodeData cTn;
	public CT_TLTimeTargetElement tgtEl;
	public CT_TLBehaviorAttributeNameList attrNameLst;
	//attribute
	public String additive;
	public String accumulate;
	public String xfrmType;
	public String from;
	public String to;
	public String by;
	public String rctx;
	public String override;
	/**
	 * Every attribute is optional and copied as text without parsing. A numeric-looking value such
	 * as from="0" stays a string, and a missing one leaves the field null.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("additive");
		if(value != null){
			this.additive = new String(value);
		}
		value = attributes.getValue("accumulate");
		if(value != null){
			this.accumulate = new String(value);
		}
		value = attributes.getValue("xfrmType");
		if(value != null){
			this.xfrmType = new String(value);
		}
		value = attributes.getValue("from");
		if(value != null){
			this.from = new String(value);
		}
		value = attributes.getValue("to");
		if(value != null){
			this.to = new String(value);
		}
		value = attributes.getValue("by");
		if(value != null){
			this.by = new String(value);
		}
		value = attributes.getValue("rctx");
		if(value != null){
			this.rctx = new String(value);
		}
		value = attributes.getValue("override");
		if(value != null){
			this.override = new String(value);
		}
	}

	/**
	 * A repeated child name replaces the earlier record; unknown names throw a RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("cTn".equals(localName)){
			cTn = new CT_TLCommonTimeNodeData();
			return cTn;
		}else if("tgtEl".equals(localName)){
			tgtEl = new CT_TLTimeTargetElement();
			return tgtEl;
		}else if("attrNameLst".equals(localName)){
			attrNameLst = new CT_TLBehaviorAttributeNameList();
			return attrNameLst;
		}else{
			throw new RuntimeException("Element 'CT_TLCommonBehaviorData' sholdn't have child element '" + localName + "'!");
		}
	}

}
