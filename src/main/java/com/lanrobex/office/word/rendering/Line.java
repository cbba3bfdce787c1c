/*
 * Base for a layout line over a character range, holding its top, margins and the largest height
 * it may grow to, with bottom worked out as top plus the subclass's height. Subclasses report
 * their kind through isTextLine or isTableLine, and asTextLine or asTableLine cast only when that
 * flag is true, otherwise returning null.
 */
package com.lanrobex.office.word.rendering;

import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.rendering.paragraph.RenderParagraph;
import com.lanrobex.office.word.rendering.paragraph.TextLine;
import com.lanrobex.office.word.rendering.table.TableLine;

public abstract class Line extends CPRange implements VerticalObject {
	
	private int mTop;

	private int mMaxHeight;
	
	private int mMarginTop;
	private int mMarginBottom;
	
	static TextLine newTextLine(int paraStart, int left) {
		return new TextLine(paraStart, left);
	}
	
	static TableLine newTableLine() {
		return new TableLine();
	}
	
	public abstract int height();
	
	@Override
	public int top() {
		return mTop;
	}
	
	void setTop(int top) {
		mTop = top;
	}
	
	@Override
	public int bottom() {
		return top() + height();
	}
	
	/**
	 * LineMaker sets this to the room left before the nearest floating element below the line.
	 */
	public int maxHeight() {
		return mMaxHeight;
	}
	
	void setMaxHeight(int maxHeight) {
		mMaxHeight = maxHeight;
	}
	
	public int marginTop() {
		return mMarginTop;
	}
	
	public int marginBottom() {
		return mMarginBottom;
	}
	
	void setMarginTop(int marginTop) {
		mMarginTop = marginTop;
	}
	
	public void setMarginBottom(int marginBottom) {
		mMarginBottom = marginBottom;
	}
	
	public boolean isTextLine() {
		return false;
	}
	
	public boolean isTableLine() {
		return false;
	}
	
	public TextLine asTextLine() {
		return isTextLine() ? (TextLine) this : null;
	}

	public TableLine asTableLine() {
		return isTableLine() ? (TableLine) this : null;
	}

	public void setParent(RenderParagraph parent) {
		this.parent = parent;
	}

	public RenderParagraph parent() {
		return this.parent;
	}

	private RenderParagraph parent;
	
}
