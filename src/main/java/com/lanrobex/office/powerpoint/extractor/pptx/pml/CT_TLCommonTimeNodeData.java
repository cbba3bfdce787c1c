/*
 * Holds the core timing data of one animation time node: twenty-three attributes covering
 * identity, preset, duration, repetition, speed, restart and fill, plus up to six child records.
 * The start and end condition lists, the end-sync condition and the iteration data each get their
 * own record. childTnLst and subTnLst each get a time-node list record. setAttributes takes only
 * the values that are present and leaves explicit defaults or Java zero values otherwise.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLCommonTimeNodeData extends ElementRecord {
	//member
	public CT_TLTimeConditionList stCondLst;
	public CT_TLTimeConditionList endCondLst;
	public CT_TLTimeCondition endSync;
	public CT_TLIterateData iterate;
	public CT_TimeNodeList childTnLst;
	public CT_TimeNodeList subTnLst;
	//attribute
	public long id;
	public int presetID;
	public String presetClass;
	public int presetSubtype;
	public String dur;
	/**
	 * repeatCount stays text and starts at "1000" when the attribute is absent.
	 */
	public String repeatCount = "1000";
	public String repeatDur;
	/**
	 * spd defaults to 100000, and accel and decel default to 0; all three are parsed as int when
	 * present.
	 */
	public int spd = 100000;
	public int accel = 0;
	public int decel = 0;
	public boolean autoRev = false;
	public String restart;
	public String fill;
	public String syncBehavior;
	public String tmFilter;
	public String evtFilter;
	/**
	 * display, afterEffect and nodePh have no explicit default, so an absent attribute leaves them
	 * false.
	 */
	public boolean display;
	public String masterRel;
	public int bldLvl;
	public long grpId;
	public boolean afterEffect;
	public String nodeType;
	public boolean nodePh;
	
	/**
	 * Each attribute is read in turn. The integer ones use Integer.parseInt or Long.parseLong, so
	 * non-numeric text throws NumberFormatException and the attributes after it are not read.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("id");
		if(value != null){
			this.id = Long.parseLong(value);
		}
		value = attributes.getValue("presetID");
		if(value != null){
			this.presetID = Integer.parseInt(value);
		}
		value = attributes.getValue("presetClass");
		if(value != null){
			this.presetClass = new String(value);
		}
		value = attributes.getValue("presetSubtype");
		if(value != null){
			this.presetSubtype = Integer.parseInt(value);
		}
		value = attributes.getValue("dur");
		if(value != null){
			this.dur = new String(value);
		}
		value = attributes.getValue("repeatCount");
		if(value != null){
			this.repeatCount = new String(value);
		}
		value = attributes.getValue("repeatDur");
		if(value != null){
			this.repeatDur = new String(value);
		}
		value = attributes.getValue("spd");
		if(value != null){
			this.spd = Integer.parseInt(value);
		}
		value = attributes.getValue("accel");
		if(value != null){
			this.accel = Integer.parseInt(value);
		}
		value = attributes.getValue("decel");
		if(value != null){
			this.decel = Integer.parseInt(value);
		}
		// Booleans accept "true" in any letter case or "1": autoRev="1" gives true and autoRev="0"
		// gives false.
		value = attributes.getValue("autoRev");
		if(value != null){
			this.autoRev = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("restart");
		if(value != null){
			this.restart = new String(value);
		}
		value = attributes.getValue("fill");
		if(value != null){
			this.fill = new String(value);
		}
		value = attributes.getValue("syncBehavior");
		if(value != null){
			this.syncBehavior = new String(value);
		}
		value = attributes.getValue("tmFilter");
		if(value != null){
			this.tmFilter = new String(value);
		}
		value = attributes.getValue("evtFilter");
		if(value != null){
			this.evtFilter = new String(value);
		}
		value = attributes.getValue("display");
		if(value != null){
			this.display = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("masterRel");
		if(value != null){
			this.masterRel = new String(value);
		}
		// bldLvl is an int here, while id and grpId are longs.
		value = attributes.getValue("bldLvl");
		if(value != null){
			this.bldLvl = Integer.parseInt(value);
		}
		value = attributes.getValue("grpId");
		if(value != null){
			this.grpId = Long.parseLong(value);
		}
		value = attributes.getValue("afterEffect");
		if(value != null){
			this.afterEffect = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("nodeType");
		if(value != null){
			this.nodeType = new String(value);
		}
		value = attributes.getValue("nodePh");
		if(value != null){
			this.nodePh = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	/**
	 * A repeated child name replaces the earlier record. stCondLst and endCondLst share one list
	 * type, so only the element name decides which field is set. Unknown names throw.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("stCondLst".equals(localName)){
			stCondLst = new CT_TLTimeConditionList();
			return stCondLst;
		}else if("endCondLst".equals(localName)){
			endCondLst = new CT_TLTimeConditionList();
			return endCondLst;
		}else if("endSync".equals(localName)){
			endSync = new CT_TLTimeCondition();
			return endSync;
		}else if("iterate".equals(localName)){
			iterate = new CT_TLIterateData();
			return iterate;
		}else if("childTnLst".equals(localName)){
			childTnLst = new CT_TimeNodeList();
			return childTnLst;
		}else if("subTnLst".equals(localName)){
			subTnLst = new CT_TimeNodeList();
			return subTnLst;
		}else{
			throw new RuntimeException("Element 'CT_TLCommonTimeNodeData' sholdn't have child element '" + localName + "'!");
		}
	}

}
