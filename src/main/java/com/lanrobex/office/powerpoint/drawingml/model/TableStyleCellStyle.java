/*
 * Holds the cell formatting part of a table style. It has one field each for borders, fill, fill
 * reference and 3-D cell settings, each set from the matching child element. No attributes are
 * read, and any other child throws.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TableStyleCellStyle extends ElementHandler {
	public TableCellBorderStyle cellBorders;
	public FillProperties fill;

	public StyleMatrixReference fillReference;

	public Cell3D cell3D;

	@Override
	public final void readAttributes(Attributes uAttrs) {

	}

	/**
	 * A second child of the same name replaces the first handler, so only the last one is kept.
	 */
	@Override
	public final ElementHandler createChild(String name) {
		if ("tcBdr".equals(name)) {

			this.cellBorders = new TableCellBorderStyle();
			return this.cellBorders;
		} else if ("fill".equals(name)) {

			this.fill = new FillProperties();
			return this.fill;
		} else if ("fillRef".equals(name)) {

			this.fillReference = new StyleMatrixReference();
			return this.fillReference;
		} else if ("cell3D".equals(name)) {

			this.cell3D = new Cell3D();
			return this.cell3D;
		} else {
			throw new RuntimeException(
					"Element 'CT_TableStyleCellStyle' sholdn't have child element '"
							+ name + "'!");
		}
	};
}
