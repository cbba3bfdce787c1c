/*
 * Pairs an empty ParagraphProperties with table flags and a nesting level, which start at false
 * and 0 until a reader sets them.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;

public class DocParagraphProperties {
	public int _tableLevel;
	public boolean _inTable;
	public boolean _endOfCell;
	public boolean _endOfRow;
	public boolean _hasTableProperties;
	public ParagraphProperties _pp;

	public DocParagraphProperties() {
		_pp = new ParagraphProperties();
	}
}
