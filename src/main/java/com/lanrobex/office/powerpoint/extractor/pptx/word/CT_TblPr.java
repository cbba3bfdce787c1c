/*
 * Collects a table's property elements. setAttributes reads nothing, and getHandlerWithSetMember
 * matches the child's local name against sixteen names, stores a fresh record of the matching type
 * in the field of that name and returns it to the caller to be filled. tblW, tblCellSpacing and
 * tblInd share CT_TblWidth, and the two band sizes share CT_DecimalNumber, so the field, not the
 * type, tells them apart. tblPrChange holds a CT_TblPrBase snapshot through CT_TblPrChange.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblPr extends ElementRecord {

	public CT_String tblStyle;

	public CT_TblPPr tblpPr;

	public CT_TblOverlap tblOverlap;

	public CT_OnOff bidiVisual;

	public CT_DecimalNumber tblStyleRowBandSize;

	public CT_DecimalNumber tblStyleColBandSize;

	public CT_TblWidth tblW;

	public CT_Jc jc;

	public CT_TblWidth tblCellSpacing;

	public CT_TblWidth tblInd;

	public CT_TblBorders tblBorders;

	public CT_Shd shd;

	public CT_TblLayoutType tblLayout;

	public CT_TblCellMar tblCellMar;

	public CT_ShortHexNumber tblLook;

	public CT_TblPrChange tblPrChange;

	public CT_TblPr() {
	}

	@Override
	public void setAttributes(Attributes element_attr) throws SAXException {
		String attr = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName_) {

		// Names are compared exactly and case-sensitively with localName_; a repeated child
		// replaces the record built for its earlier occurrence.
		if ("tblStyle".equals(localName_)) {
			this.tblStyle = new CT_String();
			return this.tblStyle;
		}

		if ("tblpPr".equals(localName_)) {
			this.tblpPr = new CT_TblPPr();
			return this.tblpPr;
		}

		if ("tblOverlap".equals(localName_)) {
			this.tblOverlap = new CT_TblOverlap();
			return this.tblOverlap;
		}

		if ("bidiVisual".equals(localName_)) {
			this.bidiVisual = new CT_OnOff();
			return this.bidiVisual;
		}

		if ("tblStyleRowBandSize".equals(localName_)) {
			this.tblStyleRowBandSize = new CT_DecimalNumber();
			return this.tblStyleRowBandSize;
		}

		if ("tblStyleColBandSize".equals(localName_)) {
			this.tblStyleColBandSize = new CT_DecimalNumber();
			return this.tblStyleColBandSize;
		}

		if ("tblW".equals(localName_)) {
			this.tblW = new CT_TblWidth();
			return this.tblW;
		}

		if ("jc".equals(localName_)) {
			this.jc = new CT_Jc();
			return this.jc;
		}

		if ("tblCellSpacing".equals(localName_)) {
			this.tblCellSpacing = new CT_TblWidth();
			return this.tblCellSpacing;
		}

		if ("tblInd".equals(localName_)) {
			this.tblInd = new CT_TblWidth();
			return this.tblInd;
		}

		if ("tblBorders".equals(localName_)) {
			this.tblBorders = new CT_TblBorders();
			return this.tblBorders;
		}

		if ("shd".equals(localName_)) {
			this.shd = new CT_Shd();
			return this.shd;
		}

		if ("tblLayout".equals(localName_)) {
			this.tblLayout = new CT_TblLayoutType();
			return this.tblLayout;
		}

		if ("tblCellMar".equals(localName_)) {
			this.tblCellMar = new CT_TblCellMar();
			return this.tblCellMar;
		}

		if ("tblLook".equals(localName_)) {
			this.tblLook = new CT_ShortHexNumber();
			return this.tblLook;
		}

		// Unlike CT_TblPrBase, this type also accepts the tblPrChange revision child.
		if ("tblPrChange".equals(localName_)) {
			this.tblPrChange = new CT_TblPrChange();
			return this.tblPrChange;
		}

		// Any child outside the sixteen names ends parsing with an unchecked RuntimeException that
		// carries the name.
		throw new RuntimeException(new StringBuilder(
				"Element 'CT_TblPr' sholdn't have child element '").append(
				localName_).append("'!").toString());
	}
}
