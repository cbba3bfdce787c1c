/*
 * Parses one table row. The required 'h' attribute becomes the height, each 'tc' child adds a new
 * cell handler to the end of the cell list, and 'extLst' fills the extension field.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TableRow extends ElementHandler {
	public List<TableCell> cells = new ArrayList<TableCell>();

	public long height;

	public ExtensionList2 extList;

	@Override
	public final void readAttributes(Attributes uAttrs) {
		String tempAttr;
		tempAttr = uAttrs.getValue("h");
		// There is no null check: a missing 'h' makes Long.parseLong throw NumberFormatException,
		// as does text outside the long range. For example, h="370840" gives 370840.
		this.height = Long.parseLong(tempAttr);

	}

	@Override
	public final ElementHandler createChild(String name) {
		if ("tc".equals(name)) {

			TableCell tmpElement = new TableCell();
			this.cells.add(tmpElement);
			return tmpElement;
		} else if ("extLst".equals(name)) {

			this.extList = new ExtensionList2();
			return this.extList;
		} else {
			throw new RuntimeException(
					"Element 'CT_TableRow' sholdn't have child element '"
							+ name + "'!");
		}
	};
}
