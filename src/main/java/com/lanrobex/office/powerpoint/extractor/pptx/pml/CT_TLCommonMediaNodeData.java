/*
 * Holds the settings shared by media time nodes: four attributes with defaults, plus a timing-data
 * child and a target-element child, each created and returned when its element name arrives.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLCommonMediaNodeData extends ElementRecord{
	//member
	public CT_TLCommonTimeNodeData cTn;
	public CT_TLTimeTargetElement tgtEl;
	//attribute
	public int vol = 50000;
	public boolean mute = false;
	public long numSld = 1L;
	public boolean showWhenStopped = true;
	/**
	 * Defaults hold when an attribute is absent: vol 50000, mute false, numSld 1 and
	 * showWhenStopped true. vol is parsed as an int and numSld as a long, so a vol of "80000"
	 * gives 80000 and non-numeric text throws.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("vol");
		if(value != null){
			this.vol = Integer.parseInt(value);
		}
		value = attributes.getValue("mute");
		if(value != null){
			this.mute = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("numSld");
		if(value != null){
			this.numSld = Long.parseLong(value);
		}
		value = attributes.getValue("showWhenStopped");
		if(value != null){
			this.showWhenStopped = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("cTn".equals(localName)){
			cTn = new CT_TLCommonTimeNodeData();
			return cTn;
		}else if("tgtEl".equals(localName)){
			tgtEl = new CT_TLTimeTargetElement();
			return tgtEl;
		}else{
			throw new RuntimeException("Element 'CT_TLCommonMediaNodeData' sholdn't have child element '" + localName + "'!");
		}
	}
	
}
