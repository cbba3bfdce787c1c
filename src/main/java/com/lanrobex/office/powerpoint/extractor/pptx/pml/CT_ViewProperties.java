/*
 * Reads view settings from two attributes with defaults and from up to eight single child records.
 * Each child record is created when its tag appears and is stored in its own field. Fields for
 * children that never appear stay null, and the attributes keep their defaults unless they are
 * given.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_PositiveSize2D;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ViewProperties extends ElementRecord {
	//Handler Members:
	public CT_NormalViewProperties normalViewPr;
	public CT_SlideViewProperties slideViewPr;
	public CT_OutlineViewProperties outlineViewPr;
	public CT_NotesTextViewProperties notesTextViewPr;
	public CT_SlideSorterViewProperties sorterViewPr;
	public CT_NotesViewProperties notesViewPr;
	public CT_PositiveSize2D gridSpacing;
	/**
	 * This default is used when lastView is absent. A value that is present is copied as it is,
	 * without checking it against any set of names.
	 */
	public String lastView="sldView";
	public boolean showComments=true;
	public CT_ExtensionList extLst;
	public void setAttributes (Attributes atts) throws SAXException{
		String tmp = null;
		tmp = atts.getValue("lastView");
		if(tmp != null){
			lastView = new String(tmp);
		}
		tmp = atts.getValue("showComments");
		if(tmp!=null)
			showComments = Boolean.parseBoolean(tmp) ||"1".equals(tmp);
	}	
	public ElementRecord getHandlerWithSetMember(String tagName){
		// A repeated child tag replaces the earlier record rather than adding to it, and unknown
		// tags throw.
		if("normalViewPr".equals(tagName)){
			normalViewPr = new CT_NormalViewProperties();
			return normalViewPr;
		}
		else if("slideViewPr".equals(tagName)){
			slideViewPr = new CT_SlideViewProperties();
			return slideViewPr;
		}
		else if("outlineViewPr".equals(tagName)){
			outlineViewPr = new CT_OutlineViewProperties();
			return outlineViewPr;
		}
		else if("notesTextViewPr".equals(tagName)){
			notesTextViewPr = new CT_NotesTextViewProperties();
			return notesTextViewPr;
		}
		else if("sorterViewPr".equals(tagName)){
			sorterViewPr = new CT_SlideSorterViewProperties();
			return sorterViewPr;
		}
		else if("notesViewPr".equals(tagName)){
			notesViewPr = new CT_NotesViewProperties();
			return notesViewPr;
		}
		else if("gridSpacing".equals(tagName)){
			gridSpacing = new CT_PositiveSize2D();
			return gridSpacing;
		}
		else if("extLst".equals(tagName)){
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_ViewProperties' sholdn't have child element '"+ tagName +"'!");
	}
}
