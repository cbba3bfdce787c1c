/*
 * Top-level record that accepts the same five shared drawing children as pml_presentation2. Its
 * sixth accepted tag is presentationPr, which is stored as a presentation properties record. No
 * attributes are read, and children that never appear leave their fields null.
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

public class pml_presentationProperties2 extends ElementRecord {
	//Handler Members:
	public CT_Blip blip;
	public CT_GraphicalObject graphic;
	public CT_OfficeStyleSheet theme;
	public CT_EmptyElement themeManager;
	public CT_BaseStylesOverride themeOverride;
	public CT_PresentationProperties presentationPr;
	public void setAttributes (Attributes atts) throws SAXException{
	}	
	public ElementRecord getHandlerWithSetMember(String tagName){
		// Each tag builds a fresh record before it is returned, so a repeated tag discards the
		// earlier one. A presentation tag is not among the names accepted here and throws.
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
		else if("presentationPr".equals(tagName)){
			presentationPr = new CT_PresentationProperties();
			return presentationPr;
		}
		throw new RuntimeException("Element 'pml_presentationProperties2' sholdn't have child element '"+ tagName +"'!");
	}
}
