/*
 * Collects the properties of a table cell, each held in a single field that stays null until the
 * child element of that name arrives. getHandlerWithSetMember builds the record, assigns it and
 * returns it, so a repeated property keeps only its last occurrence. Names outside the sixteen
 * known ones get an UnknowElementRecord that is stored nowhere.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;


import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML TcPr element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_TcPr extends ElementRecord {
	public CT_Cnf cnfStyle;
	/**
	 * tcW reuses the CT_TblWidth record, so the width value and its type arrive as raw strings.
	 */
	public CT_TblWidth tcW;
	public CT_DecimalNumber gridSpan;
	public CT_HMerge hMerge;
	public CT_VMerge vMerge;
	/**
	 * tcBorders and tcMar hand off to nested records that fill their own per-side fields.
	 */
	public CT_TcBorders tcBorders;
	public CT_Shd shd;
	/**
	 * noWrap, tcFitText and hideMark share CT_OnOff, and cellIns and cellDel share CT_TrackChange,
	 * so only the field tells them apart.
	 */
	public CT_OnOff noWrap;
	public CT_TcMar tcMar;
	public CT_TextDirection textDirection;
	public CT_OnOff tcFitText;
	public CT_VerticalJc vAlign;
	public CT_OnOff hideMark;
	public CT_TrackChange cellIns;
	public CT_TrackChange cellDel;
	public CT_CellMergeTrackChange cellMerge;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("cnfStyle".equals(localName)) {
			cnfStyle = new CT_Cnf();
			return cnfStyle;
		} else if ("tcW".equals(localName)) {
			tcW = new CT_TblWidth();
			return tcW;
		} else if ("gridSpan".equals(localName)) {
			gridSpan = new CT_DecimalNumber();
			return gridSpan;
		} else if ("hMerge".equals(localName)) {
			hMerge = new CT_HMerge();
			return hMerge;
		} else if ("vMerge".equals(localName)) {
			vMerge = new CT_VMerge();
			return vMerge;
		} else if ("tcBorders".equals(localName)) {
			tcBorders = new CT_TcBorders();
			return tcBorders;
		} else if ("shd".equals(localName)) {
			shd = new CT_Shd();
			return shd;
		} else if ("noWrap".equals(localName)) {
			noWrap = new CT_OnOff();
			return noWrap;
		} else if ("tcMar".equals(localName)) {
			tcMar = new CT_TcMar();
			return tcMar;
		} else if ("textDirection".equals(localName)) {
			textDirection = new CT_TextDirection();
			return textDirection;
		} else if ("tcFitText".equals(localName)) {
			tcFitText = new CT_OnOff();
			return tcFitText;
		} else if ("vAlign".equals(localName)) {
			vAlign = new CT_VerticalJc();
			return vAlign;
		} else if ("hideMark".equals(localName)) {
			hideMark = new CT_OnOff();
			return hideMark;
		} else if ("cellIns".equals(localName)) {
			cellIns = new CT_TrackChange();
			return cellIns;
		} else if ("cellDel".equals(localName)) {
			cellDel = new CT_TrackChange();
			return cellDel;
		} else if ("cellMerge".equals(localName)) {
			cellMerge = new CT_CellMergeTrackChange();
			return cellMerge;
		}
		return new UnknowElementRecord();
	}
}
