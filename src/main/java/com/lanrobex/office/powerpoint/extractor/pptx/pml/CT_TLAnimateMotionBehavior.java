/*
 * Captures a motion-animation element: setAttributes copies five optional attributes into fields.
 * getHandlerWithSetMember turns each allowed child element name into a new record, stores it in
 * its field and returns it for filling.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLAnimateMotionBehavior extends ElementRecord{
	//member
	public CT_TLCommonBehaviorData cBhvr;
	public CT_TLPoint by;
	public CT_TLPoint from;
	public CT_TLPoint to;
	public CT_TLPoint rCtr;
	//attribute
	public String origin;
	public String path;
	public String pathEditMode;
	public int rAng;
	public String ptsTypes;
	/**
	 * A missing attribute leaves its field unchanged, which is null for the strings and 0 for
	 * rAng. rAng goes through Integer.parseInt, so "5400000" gives 5400000 and non-numeric text
	 * throws NumberFormatException.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("origin");
		if(value != null){
			this.origin = new String(value);
		}
		value = attributes.getValue("path");
		if(value != null){
			this.path = new String(value);
		}
		value = attributes.getValue("pathEditMode");
		if(value != null){
			this.pathEditMode = new String(value);
		}
		value = attributes.getValue("rAng");
		if(value != null){
			this.rAng = Integer.parseInt(value);
		}
		value = attributes.getValue("ptsTypes");
		if(value != null){
			this.ptsTypes = new String(value);
		}
	}
	/**
	 * A repeated child name replaces the earlier record, so only the last occurrence is kept. Any
	 * name outside the five listed throws a RuntimeException.
	 */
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
		}else if("rCtr".equals(localName)){
			rCtr = new CT_TLPoint();
			return rCtr;
		}else{
			throw new RuntimeException("Element 'CT_TLAnimateMotionBehavior' sholdn't have child element '" + localName + "'!");
		}
	}
	
}
