/*
 * Builds the parse record for an element that takes no attributes and can hold any of six child
 * kinds. For each child, the caller passes the child's local name. The record then creates a
 * record of the matching type, stores it in the field of that name and returns it so the caller
 * can fill it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_BaseStylesOverride;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Blip;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_EmptyElement;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GraphicalObject;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_OfficeStyleSheet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class pml_viewProperties2 extends ElementRecord {
	
	public CT_ViewProperties viewPr;
	public CT_BaseStylesOverride themeOverride;
	public CT_GraphicalObject graphic;
	public CT_EmptyElement themeManager;
	public CT_Blip blip;
	public CT_OfficeStyleSheet theme;


	public void setAttributes(Attributes attributes) throws SAXException {
	
	 }	

	/**
	 * Matches on the local name alone, with no namespace test. A repeated child builds a fresh
	 * record that replaces the earlier one in its field, so only the last one survives.
	 */
	public ElementRecord getHandlerWithSetMember(String name) {
		

		if ("blip".equals(name))
		{
			blip = new CT_Blip();
			return blip;
		}
		
		if ("graphic".equals(name))
		{
			graphic = new CT_GraphicalObject();
			return graphic;
		}
		
		if ("theme".equals(name))
		{
			theme = new CT_OfficeStyleSheet();
			return theme;
		}
		
		if ("themeManager".equals(name))
		{
			themeManager = new CT_EmptyElement();
			return themeManager;
		}
		
		if ("themeOverride".equals(name))
		{
			themeOverride = new CT_BaseStylesOverride();
			return themeOverride;
		}
		
		if ("viewPr".equals(name))
		{
			viewPr = new CT_ViewProperties();
			return viewPr;
		}
		
    // Any name outside the six stops parsing with an unchecked exception that names both the
    // element and the child.
    throw new RuntimeException("Element 'pml_viewProperties2' sholdn't have child element '" + name + "'!");
    
	 }
}
