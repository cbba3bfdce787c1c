/*
 * Holds the text and cell formatting read for one table part style element. createChild builds a
 * handler for 'tcTxStyle' or 'tcStyle' and rejects every other child name with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TablePartStyle extends ElementHandler {
	public TableStyleTextStyle textStyle;
	public TableStyleCellStyle cellStyle;

	/**
	 * No attributes are read, so all content of this element comes from its two kinds of children.
	 */
	@Override
	public final void readAttributes(Attributes uAttrs) {

	}

	@Override
	public final ElementHandler createChild(String name) {
		if ("tcTxStyle".equals(name)) {

			this.textStyle = new TableStyleTextStyle();
			return this.textStyle;
		} else if ("tcStyle".equals(name)) {

			this.cellStyle = new TableStyleCellStyle();
			return this.cellStyle;
		} else {
			throw new RuntimeException(
					"Element 'CT_TablePartStyle' sholdn't have child element '"
							+ name + "'!");
		}
	};
}
