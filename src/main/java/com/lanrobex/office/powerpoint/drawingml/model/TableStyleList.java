/*
 * Parses a list of table styles. The 'def' attribute gives the default style id, and each
 * 'tblStyle' child appends a new TableStyle to styles in document order.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TableStyleList extends ElementHandler {
	public List<TableStyle> styles = new ArrayList<TableStyle>();

	public String defaultStyleId;

	@Override
	public final void readAttributes(Attributes uAttrs) {
		String tempAttr;
		tempAttr = uAttrs.getValue("def");
		// 'def' is read without a null check, so if it is absent, new String(null) throws a
		// NullPointerException.
		this.defaultStyleId = new String(tempAttr);

	}

	@Override
	public final ElementHandler createChild(String name) {
		if ("tblStyle".equals(name)) {

			TableStyle tmpElement = new TableStyle();
			this.styles.add(tmpElement);
			return tmpElement;
		} else {
			throw new RuntimeException(
					"Element 'CT_TableStyleList' sholdn't have child element '"
							+ name + "'!");
		}
	};
}
