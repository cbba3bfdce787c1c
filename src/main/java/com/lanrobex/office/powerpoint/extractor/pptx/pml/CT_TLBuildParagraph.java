/*
 * Captures a paragraph build entry. setAttributes fills eight attributes, six of which start from
 * defaults and change only when present, and getHandlerWithSetMember accepts a single
 * template-list child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLBuildParagraph extends ElementRecord{
	//attribute
	public String spid;
	public boolean uiExpand = false;
	public String build = "whole";
	public long bldLvl = 1L;
	public boolean animBg = false;
	public boolean autoUpdateAnimBg = true;
	public boolean rev = false;
	public String advAuto = "indefinite";
	//member
	public CT_TLTemplateList tmplLst;
	//attribute
	public long grpId;
	/**
	 * spid and grpId have no null check, so both must be present or the conversion throws. grpId
	 * is parsed as a long, so "4" gives 4.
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
		value = attributes.getValue("build");
		if(value != null){
			this.build = new String(value);
		}
		// bldLvl uses Long.parseLong and keeps the default 1 when absent; a value of "2" gives 2.
		value = attributes.getValue("bldLvl");
		if(value != null){
			this.bldLvl = Long.parseLong(value);
		}
		value = attributes.getValue("animBg");
		if(value != null){
			this.animBg = Boolean.parseBoolean(value) || "1".equals(value);
		}
		// autoUpdateAnimBg defaults to true, so only an explicit value other than "true" or "1",
		// such as "0", turns it off.
		value = attributes.getValue("autoUpdateAnimBg");
		if(value != null){
			this.autoUpdateAnimBg = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("rev");
		if(value != null){
			this.rev = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("advAuto");
		if(value != null){
			this.advAuto = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("tmplLst".equals(localName)){
			tmplLst = new CT_TLTemplateList();
			return tmplLst;
		}else{
			throw new RuntimeException("Element 'CT_TLBuildParagraph' sholdn't have child element '" + localName + "'!");
		}
	}
	
}
