/*
 * Table of bookmark end positions, read entirely through PLCTableBase, with no per-entry data
 * defined here.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;

import java.io.IOException;

public class BookmarkEndsTable extends PLCTableBase {
	public BookmarkEndsTable() {
	}

	public BookmarkEndsTable(OLEStream olestream, int tableSize)
			throws IOException {
		super(olestream, tableSize);
	}
}
