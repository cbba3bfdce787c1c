/*
 * Base for tables, rows and cells: keeps a character range [start, end) and a nesting level.
 * offset moves both ends by the same delta, so the length is kept.
 */
package com.lanrobex.office.word.content;

abstract class TableObject extends Block {
	private int mStart;
	private int mEnd;
	private int mNestingLevel;

	protected TableObject(int start, int end, int nestingLevel) {
		mStart = start;
		mEnd = end;
		mNestingLevel = nestingLevel;
	}

	void setStart(int start) {
		this.mStart = start;
	}

	@Override
	public int start() {
		return mStart;
	}

	void setEnd(int end) {
		this.mEnd = end;
	}

	@Override
	public int end() {
		return mEnd;
	}

	@Override
	public void offset(int delta) {
		mStart += delta;
		mEnd += delta;
	}

	public int nestingLevel() {
		return mNestingLevel;
	}
}
