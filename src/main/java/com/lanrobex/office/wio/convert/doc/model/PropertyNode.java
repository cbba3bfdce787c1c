package com.lanrobex.office.wio.convert.doc.model;

/**
 * A range of the text [start, end) with the data that describes it.
 */
public abstract class PropertyNode {

	protected int _start;
	protected int _end;
	protected Object _buf;

	protected PropertyNode(int start, int end, Object buf) {
		_start = start;
		_end = end;
		_buf = buf;
	}

	public int getStart() {
		return _start;
	}

	public int getEnd() {
		return _end;
	}
}
