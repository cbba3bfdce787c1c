/*
 * Holds one named table style. setAttributes copies styleId and styleName, and
 * getHandlerWithSetMember maps each recognised child element name to the field of the same name,
 * creating a fresh record, storing it and returning it so the caller fills the stored object. Any
 * part whose child element never appears stays null, so readers must check each field before use.
 * An unrecognised child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableStyle extends ElementRecord {

	/**
	 * Both styleId and styleName must be present, because new String(null) throws
	 * NullPointerException during setAttributes.
	 */
	public String styleId;
	public String styleName;
	public CT_TableBackgroundStyle tblBg;
	/**
	 * Each table-part field from here to nwCell has the same CT_TablePartStyle type and differs
	 * only in the child element name that fills it.
	 */
	public CT_TablePartStyle wholeTbl;
	public CT_TablePartStyle band1H;
	public CT_TablePartStyle band2H;
	public CT_TablePartStyle band1V;
	public CT_TablePartStyle band2V;
	public CT_TablePartStyle lastCol;
	public CT_TablePartStyle firstCol;
	public CT_TablePartStyle lastRow;
	public CT_TablePartStyle seCell;
	public CT_TablePartStyle swCell;
	public CT_TablePartStyle firstRow;
	public CT_TablePartStyle neCell;
	public CT_TablePartStyle nwCell;
	public CT_OfficeArtExtensionList extLst;
	
	public CT_TableStyle(){
		tblBg = null;
		wholeTbl = null;
		band1H = null;
		band2H = null;
		band1V = null;
		band2V = null;
		lastCol = null;
		firstCol = null;
		lastRow = null;
		seCell = null;
		swCell = null;
		firstRow = null;
		neCell = null;
		nwCell = null;
		extLst = null;
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;

        value = attrs.getValue("styleId");
		styleId = new String(value);

        value = attrs.getValue("styleName");
		styleName = new String(value);
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

        // If the same child name occurs twice, the later record replaces the earlier one in its
        // field, so only the last occurrence is kept.
        if ("tblBg".equals(name)) {
			tblBg = new CT_TableBackgroundStyle();
			return tblBg;
        } else
        if ("wholeTbl".equals(name)) {
			wholeTbl = new CT_TablePartStyle();
			return wholeTbl;
        } else
        if ("band1H".equals(name)) {
			band1H = new CT_TablePartStyle();
			return band1H;
        } else
        if ("band2H".equals(name)) {
			band2H = new CT_TablePartStyle();
			return band2H;
        } else
        if ("band1V".equals(name)) {
			band1V = new CT_TablePartStyle();
			return band1V;
        } else
        if ("band2V".equals(name)) {
			band2V = new CT_TablePartStyle();
			return band2V;
        } else
        if ("lastCol".equals(name)) {
			lastCol = new CT_TablePartStyle();
			return lastCol;
        } else
        if ("firstCol".equals(name)) {
			firstCol = new CT_TablePartStyle();
			return firstCol;
        } else
        if ("lastRow".equals(name)) {
			lastRow = new CT_TablePartStyle();
			return lastRow;
        } else
        if ("seCell".equals(name)) {
			seCell = new CT_TablePartStyle();
			return seCell;
        } else
        if ("swCell".equals(name)) {
			swCell = new CT_TablePartStyle();
			return swCell;
        } else
        if ("firstRow".equals(name)) {
			firstRow = new CT_TablePartStyle();
			return firstRow;
        } else
        if ("neCell".equals(name)) {
			neCell = new CT_TablePartStyle();
			return neCell;
        } else
        if ("nwCell".equals(name)) {
			nwCell = new CT_TablePartStyle();
			return nwCell;
        } else
        if ("extLst".equals(name)) {
            extLst = new CT_OfficeArtExtensionList();
            return extLst;
        } else
        {
			// Unknown children are not skipped here: the RuntimeException propagates out of this
			// call instead of returning a handler.
			throw new RuntimeException("Element 'CT_TableStyle' sholdn't have child element '" + name + "'!");
		}
	}
	
}
