/*
 * Top-level record that accepts the five shared drawing children plus seven slide-family root
 * records. Each recognised tag creates its record, stores it in a field and returns it, and no
 * attributes are read. Tags that never appear leave their fields null.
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

public class pml_slide2 extends ElementRecord {
	//Handler Members:
	public CT_Blip blip;
	public CT_GraphicalObject graphic;
	public CT_OfficeStyleSheet theme;
	public CT_EmptyElement themeManager;
	public CT_BaseStylesOverride themeOverride;
	public CT_HandoutMaster handoutMaster;
	public CT_NotesSlide notes;
	public CT_NotesMaster notesMaster;
	public CT_OleObject oleObj;
	public CT_Slide sld;
	public CT_SlideLayout sldLayout;
	public CT_SlideMaster sldMaster;
	public void setAttributes (Attributes atts) throws SAXException{
	}	
	/**
	 * Twelve tags are recognised, and matching is case-sensitive, so "Sld" is rejected. A repeated
	 * tag replaces its earlier record, and the RuntimeException thrown for an unknown tag names
	 * that tag.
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
		else if("handoutMaster".equals(tagName)){
			handoutMaster = new CT_HandoutMaster();
			return handoutMaster;
		}
		else if("notes".equals(tagName)){
			notes = new CT_NotesSlide();
			return notes;
		}
		else if("notesMaster".equals(tagName)){
			notesMaster = new CT_NotesMaster();
			return notesMaster;
		}
		else if("oleObj".equals(tagName)){
			oleObj = new CT_OleObject();
			return oleObj;
		}
		else if("sld".equals(tagName)){
			sld = new CT_Slide();
			return sld;
		}
		else if("sldLayout".equals(tagName)){
			sldLayout = new CT_SlideLayout();
			return sldLayout;
		}
		else if("sldMaster".equals(tagName)){
			sldMaster = new CT_SlideMaster();
			return sldMaster;
		}
		throw new RuntimeException("Element 'pml_slide2' sholdn't have child element '"+ tagName +"'!");
	}
}
