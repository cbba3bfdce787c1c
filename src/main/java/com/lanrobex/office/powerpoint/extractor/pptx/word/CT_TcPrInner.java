/*
 * Holds the parsed properties of one table cell, with one field for each child element name it
 * recognises. setAttributes reads no attributes, so only getHandlerWithSetMember fills the fields.
 * Given a child element's local name, it creates a fresh record of the matching type, stores it in
 * the field and returns it to the caller. Fields for children that never appear stay null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TcPrInner extends ElementRecord {
	public CT_Cnf cnfStyle;
	public CT_TblWidth tcW;
	public CT_DecimalNumber gridSpan;
	public CT_HMerge hMerge;
	public CT_VMerge vMerge;
	public CT_TcBorders tcBorders;
	public CT_Shd shd;
	/**
	 * noWrap, tcFitText and hideMark share the CT_OnOff type but are separate fields, chosen only
	 * by the element name.
	 */
	public CT_OnOff noWrap;
	public CT_TcMar tcMar;
	public CT_TextDirection textDirection;
	public CT_OnOff tcFitText;
	public CT_VerticalJc vAlign;
	public CT_OnOff hideMark;
	/**
	 * cellIns and cellDel share CT_TrackChange in the same way, so only the element name tells
	 * them apart.
	 */
	public CT_TrackChange cellIns;
	public CT_TrackChange cellDel;
	public CT_CellMergeTrackChange cellMerge;
	
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String s = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("cnfStyle".equals(name)) {
			cnfStyle = new CT_Cnf();
			return cnfStyle;
		}
		if ("tcW".equals(name)) {
			tcW = new CT_TblWidth();
			return tcW;
		}
		if ("gridSpan".equals(name)) {
			gridSpan = new CT_DecimalNumber();
			return gridSpan;
		}
		if ("hMerge".equals(name)) {
			hMerge = new CT_HMerge();
			return hMerge;
		}
		if ("vMerge".equals(name)) {
			vMerge = new CT_VMerge();
			return vMerge;
		}
		if ("tcBorders".equals(name)) {
			tcBorders = new CT_TcBorders();
			return tcBorders;
		}
		if ("shd".equals(name)) {
			shd = new CT_Shd();
			return shd;
		}
		if ("noWrap".equals(name)) {
			noWrap = new CT_OnOff();
			return noWrap;
		}
		if ("tcMar".equals(name)) {
			tcMar = new CT_TcMar();
			return tcMar;
		}
		if ("textDirection".equals(name)) {
			textDirection = new CT_TextDirection();
			return textDirection;
		}
		if ("tcFitText".equals(name)) {
			tcFitText = new CT_OnOff();
			return tcFitText;
		}
		if ("vAlign".equals(name)) {
			vAlign = new CT_VerticalJc();
			return vAlign;
		}
		if ("hideMark".equals(name)) {
			hideMark = new CT_OnOff();
			return hideMark;
		}
		if ("cellIns".equals(name)) {
			cellIns = new CT_TrackChange();
			return cellIns;
		}
		if ("cellDel".equals(name)) {
			cellDel = new CT_TrackChange();
			return cellDel;
		}
		if ("cellMerge".equals(name)) {
			cellMerge = new CT_CellMergeTrackChange();
			return cellMerge;
		}
		// Unknown names throw an unchecked RuntimeException carrying the name, not a SAXException,
		// so the caller must catch it or parsing stops.
		throw new RuntimeException("Element 'CT_TcPrInner' sholdn't have child element '" + name + "'!");
	}

}
