/*
 * Records a preset geometry element. setAttributes reads prst, and getHandlerWithSetMember accepts
 * only an avLst child, creating, storing and returning a fresh CT_GeomGuideList; any other child
 * throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PresetGeometry2D extends ElementRecord {
	public String prst;
	public CT_GeomGuideList avLst;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String strValue = null;
		
		strValue = attr.getValue("prst");
		// prst has no null check, so a missing attribute throws NullPointerException here.
		this.prst = new String(strValue);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("avLst".equals(name)){
			avLst = new CT_GeomGuideList();
			return avLst;
		}
		else{
			throw new RuntimeException("Element 'CT_PresetGeometry2D' sholdn't have child element '" + name + "'!");
		}
	}
}
