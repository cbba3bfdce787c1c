/*
 * Holds the parsed children of a surface-formatting element: each recognised child name gets a
 * freshly created record, which is stored in its field and handed back to be filled, and any other
 * name aborts parsing with an exception. No attribute values are kept.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Surface extends ElementRecord{
	public CT_UnsignedInt thickness;
	public CT_ShapeProperties spPr;
	public CT_PictureOptions pictureOptions;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}
	
	/**
	 * Each field holds one record, so a repeated child with the same name replaces the earlier
	 * one.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		if("thickness".equals(name)){
			thickness = new CT_UnsignedInt();
			return thickness;
		}
		if("spPr".equals(name)){
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		if("pictureOptions".equals(name)){
			pictureOptions = new CT_PictureOptions();
			return pictureOptions;
		}
		if("extLst".equals(name)){
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_Surface' sholdn't have child element '" + name + "'!");
	}
}
