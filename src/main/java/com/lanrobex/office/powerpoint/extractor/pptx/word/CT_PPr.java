/*
 * Holds a paragraph's properties as single optional records, one field per known property element.
 * getHandlerWithSetMember is called with each child's local name. For a known name, it stores a
 * new record in that field and returns it so the child's own content is read into it; for any
 * other name, it returns a record that is never stored. Fields for properties that never appear
 * stay null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;


import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML PPr element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_PPr extends ElementRecord {
	public CT_String pStyle;
	/**
	 * Most on/off properties share CT_OnOff, so only the field a record sits in tells which
	 * property it is.
	 */
	public CT_OnOff keepNext;
	public CT_OnOff keepLines;
	public CT_OnOff pageBreakBefore;
	public CT_FramePr framePr;
	public CT_OnOff widowControl;
	public CT_NumPr numPr;
	public CT_OnOff suppressLineNumbers;
	public CT_Shd shd;
	public CT_Tabs tabs;
	public CT_OnOff suppressAutoHyphens;
	public CT_OnOff kinsoku;
	public CT_OnOff wordWrap;
	public CT_OnOff overflowPunct;
	public CT_OnOff topLinePunct;
	public CT_OnOff autoSpaceDE;
	public CT_OnOff autoSpaceDN;
	public CT_OnOff bidi;
	public CT_OnOff adjustRightInd;
	public CT_OnOff snapToGrid;
	public CT_Spacing spacing;
	public CT_Ind ind;
	public CT_OnOff contextualSpacing;
	public CT_OnOff mirrorIndents;
	public CT_OnOff suppressOverlap;
	public CT_Jc jc;
	public CT_TextDirection textDirection;
	public CT_TextAlignment textAlignment;
	public CT_TextboxTightWrap textboxTightWrap;
	/**
	 * outlineLvl and divId both use CT_DecimalNumber; likewise, the field, not the type, tells
	 * them apart.
	 */
	public CT_DecimalNumber outlineLvl;
	public CT_DecimalNumber divId;
	public CT_Cnf cnfStyle;
	public CT_ParaRPr rPr;
	public CT_SectPr sectPr;

	/**
	 * Each known name replaces its field rather than adding to a list, so for two jc children in
	 * one pPr, only the record built for the second remains in jc. Names are matched exactly,
	 * case-sensitively and by local name only. This class overrides only this method.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("pStyle".equals(localName)) {
			pStyle = new CT_String();
			return pStyle;
		} else if ("keepNext".equals(localName)) {
			keepNext = new CT_OnOff();
			return keepNext;
		} else if ("keepLines".equals(localName)) {
			keepLines = new CT_OnOff();
			return keepLines;
		} else if ("pageBreakBefore".equals(localName)) {
			pageBreakBefore = new CT_OnOff();
			return pageBreakBefore;
		} else if ("framePr".equals(localName)) {
			framePr = new CT_FramePr();
			return framePr;
		} else if ("widowControl".equals(localName)) {
			widowControl = new CT_OnOff();
			return widowControl;
		} else if ("numPr".equals(localName)) {
			numPr = new CT_NumPr();
			return numPr;
		} else if ("suppressLineNumbers".equals(localName)) {
			suppressLineNumbers = new CT_OnOff();
			return suppressLineNumbers;
		} else if ("shd".equals(localName)) {
			shd = new CT_Shd();
			return shd;
		} else if ("tabs".equals(localName)) {
			tabs = new CT_Tabs();
			return tabs;
		} else if ("suppressAutoHyphens".equals(localName)) {
			suppressAutoHyphens = new CT_OnOff();
			return suppressAutoHyphens;
		} else if ("kinsoku".equals(localName)) {
			kinsoku = new CT_OnOff();
			return kinsoku;
		} else if ("wordWrap".equals(localName)) {
			wordWrap = new CT_OnOff();
			return wordWrap;
		} else if ("overflowPunct".equals(localName)) {
			overflowPunct = new CT_OnOff();
			return overflowPunct;
		} else if ("topLinePunct".equals(localName)) {
			topLinePunct = new CT_OnOff();
			return topLinePunct;
		} else if ("autoSpaceDE".equals(localName)) {
			autoSpaceDE = new CT_OnOff();
			return autoSpaceDE;
		} else if ("autoSpaceDN".equals(localName)) {
			autoSpaceDN = new CT_OnOff();
			return autoSpaceDN;
		} else if ("bidi".equals(localName)) {
			bidi = new CT_OnOff();
			return bidi;
		} else if ("adjustRightInd".equals(localName)) {
			adjustRightInd = new CT_OnOff();
			return adjustRightInd;
		} else if ("snapToGrid".equals(localName)) {
			snapToGrid = new CT_OnOff();
			return snapToGrid;
		} else if ("spacing".equals(localName)) {
			spacing = new CT_Spacing();
			return spacing;
		} else if ("ind".equals(localName)) {
			ind = new CT_Ind();
			return ind;
		} else if ("contextualSpacing".equals(localName)) {
			contextualSpacing = new CT_OnOff();
			return contextualSpacing;
		} else if ("mirrorIndents".equals(localName)) {
			mirrorIndents = new CT_OnOff();
			return mirrorIndents;
		} else if ("suppressOverlap".equals(localName)) {
			suppressOverlap = new CT_OnOff();
			return suppressOverlap;
		} else if ("jc".equals(localName)) {
			jc = new CT_Jc();
			return jc;
		} else if ("textDirection".equals(localName)) {
			textDirection = new CT_TextDirection();
			return textDirection;
		} else if ("textAlignment".equals(localName)) {
			textAlignment = new CT_TextAlignment();
			return textAlignment;
		} else if ("textboxTightWrap".equals(localName)) {
			textboxTightWrap = new CT_TextboxTightWrap();
			return textboxTightWrap;
		} else if ("outlineLvl".equals(localName)) {
			outlineLvl = new CT_DecimalNumber();
			return outlineLvl;
		} else if ("divId".equals(localName)) {
			divId = new CT_DecimalNumber();
			return divId;
		} else if ("cnfStyle".equals(localName)) {
			cnfStyle = new CT_Cnf();
			return cnfStyle;
		} else if ("rPr".equals(localName)) {
			rPr = new CT_ParaRPr();
			return rPr;
		} else if ("sectPr".equals(localName)) {
			sectPr = new CT_SectPr();
			return sectPr;
		}
		// A name not listed above gets a new UnknowElementRecord that no field refers to, so that
		// child and everything under it is left out of the model. Unlike in a paragraph, an
		// unexpected child here is not treated as an error.
		return new UnknowElementRecord();
	}
}
