/*
 * Top-level record whose recognised children are five shared drawing records and one presentation
 * record. Each is stored in its own field when its tag appears. It reads no attributes, fields for
 * tags that never appear stay null, and any tag outside these six names throws a RuntimeException.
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

public class pml_presentation2 extends ElementRecord {
	//Handler Members:
	public CT_Blip blip;
	public CT_GraphicalObject graphic;
	public CT_OfficeStyleSheet theme;
	public CT_EmptyElement themeManager;
	public CT_BaseStylesOverride themeOverride;
	public CT_Presentation presentation;
	public void setAttributes (Attributes atts) throws SAXException{
	}	
	/**
	 * Matching is exact. A second occurrence of the same tag replaces the first record, so only
	 * the last one stays reachable through the field.
	 */
	public ElementRecord getHandlerWithSetMember(String tagName){
		if("blip".equals(tagName)){
			blip = new CT_Blip();
			return blip;
		}
		else if("graphic".equals(tagName)){
			graphic = new CT_GraphicalObject();
			return graphic;
		}
		else if("theme".equals(tagName)){
			theme = new CT_OfficeStyleSheet();
			return theme;
		}
		else if("themeManager".equals(tagName)){
			themeManager = new CT_EmptyElement();
			return themeManager;
		}
		else if("themeOverride".equals(tagName)){
			themeOverride = new CT_BaseStylesOverride();
			return themeOverride;
		}
		else if("presentation".equals(tagName)){
			presentation = new CT_Presentation();
			return presentation;
		}
		throw new RuntimeException("Element 'pml_presentation2' sholdn't have child element '"+ tagName +"'!");
	}
}
