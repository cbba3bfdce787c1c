/*
 * Represents one named table style. readAttributes copies its 'styleId' and 'styleName'.
 * createChild maps each recognised child name to one field: the background, thirteen part styles
 * or the extension list. Every part style has the same TablePartStyle type, so the field a handler
 * lands in is the only record of which table region it styles. A field stays null when its child
 * is absent, a repeated child replaces the earlier one, and an unknown name throws.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TableStyle extends ElementHandler {
	public String styleId;
	public String styleName;

	public TableBackgroundStyle tableBackground;
	public TablePartStyle wholeTable;
	public TablePartStyle band1H;
	public TablePartStyle band2H;
	public TablePartStyle band1V;
	public TablePartStyle band2V;
	public TablePartStyle lastCol;
	public TablePartStyle firstCol;
	public TablePartStyle lastRow;
	public TablePartStyle seCell;
	public TablePartStyle swCell;
	public TablePartStyle firstRow;
	public TablePartStyle neCell;
	public TablePartStyle nwCell;
	public ExtensionList2 extList;

	@Override
	public final void readAttributes(Attributes uAttrs) {
		String tempAttr;
		// Both attributes are copied without a null check, so if either is missing, new
		// String(null) throws a NullPointerException.
		tempAttr = uAttrs.getValue("styleId");
		this.styleId = new String(tempAttr);

		tempAttr = uAttrs.getValue("styleName");
		this.styleName = new String(tempAttr);

	}

	@Override
	public final ElementHandler createChild(String name) {
		// The order of the children does not matter here, because each branch writes only its own
		// field.
		if ("tblBg".equals(name)) {

			this.tableBackground = new TableBackgroundStyle();
			return this.tableBackground;
		} else if ("wholeTbl".equals(name)) {

			this.wholeTable = new TablePartStyle();
			return this.wholeTable;
		} else if ("band1H".equals(name)) {

			this.band1H = new TablePartStyle();
			return this.band1H;
		} else if ("band2H".equals(name)) {

			this.band2H = new TablePartStyle();
			return this.band2H;
		} else if ("band1V".equals(name)) {

			this.band1V = new TablePartStyle();
			return this.band1V;
		} else if ("band2V".equals(name)) {

			this.band2V = new TablePartStyle();
			return this.band2V;
		} else if ("lastCol".equals(name)) {

			this.lastCol = new TablePartStyle();
			return this.lastCol;
		} else if ("firstCol".equals(name)) {

			this.firstCol = new TablePartStyle();
			return this.firstCol;
		} else if ("lastRow".equals(name)) {

			this.lastRow = new TablePartStyle();
			return this.lastRow;
		} else if ("seCell".equals(name)) {

			this.seCell = new TablePartStyle();
			return this.seCell;
		} else if ("swCell".equals(name)) {

			this.swCell = new TablePartStyle();
			return this.swCell;
		} else if ("firstRow".equals(name)) {

			this.firstRow = new TablePartStyle();
			return this.firstRow;
		} else if ("neCell".equals(name)) {

			this.neCell = new TablePartStyle();
			return this.neCell;
		} else if ("nwCell".equals(name)) {

			this.nwCell = new TablePartStyle();
			return this.nwCell;
		} else if ("extLst".equals(name)) {

			this.extList = new ExtensionList2();
			return this.extList;
		} else {
			throw new RuntimeException(
					"Element 'CT_TableStyle' sholdn't have child element '"
							+ name + "'!");
		}
	};
}
