/*
 * Mirrors CT_TblPrEx for the exception properties kept inside a CT_TblPrExChange. The same nine
 * children map to same-named fields, but tblPrExChange is rejected, so a revision cannot contain
 * another revision. No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblPrExBase extends ElementRecord {

	public CT_TblWidth tblW;

	public CT_Jc jc;

	public CT_TblWidth tblCellSpacing;

	public CT_TblWidth tblInd;

	public CT_TblBorders tblBorders;

	public CT_Shd shd;

	public CT_TblLayoutType tblLayout;

	public CT_TblCellMar tblCellMar;

	public CT_ShortHexNumber tblLook;

	public CT_TblPrExBase() {
	}

	@Override
	public void setAttributes(Attributes element_attr) throws SAXException {
		String attr = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName_) {

		// Each match creates a new record, stores it in its field and returns it, discarding any
		// record from an earlier child of the same name.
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

		// tblPrExChange and every unlisted name throw a RuntimeException that names the child.
		throw new RuntimeException(new StringBuilder(
				"Element 'CT_TblPrExBase' sholdn't have child element '")
				.append(localName_).append("'!").toString());
	}
}
