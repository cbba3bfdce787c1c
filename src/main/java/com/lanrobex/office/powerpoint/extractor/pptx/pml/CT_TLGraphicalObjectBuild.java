/*
 * Captures a graphical-object build entry: three attributes plus one of two child forms, bldAsOne
 * as an empty record or bldSub as a build-properties record from the dml package.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_AnimationGraphicalObjectBuildProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLGraphicalObjectBuild extends ElementRecord {
	//attribute 
	public String spid;
	public boolean uiExpand = false;
	public long grpId;
	//member
	public CT_Empty bldAsOne;
	public CT_AnimationGraphicalObjectBuildProperties bldSub;
	
	/**
	 * spid and grpId are read without a null check, so both must be present. uiExpand stays false
	 * unless the value is "true" in any letter case or "1".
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
	}

	/**
	 * Names other than the two listed fall through to the throw after the if chain.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("bldAsOne".equals(localName)){
			bldAsOne = new CT_Empty();
			return bldAsOne;
		}else if("bldSub".equals(localName)){
			bldSub = new CT_AnimationGraphicalObjectBuildProperties();
			return bldSub;
		}
		throw new RuntimeException("Element 'CT_TLGraphicalObjectBuild' sholdn't have child element '" + localName + "'!");
	}


}
