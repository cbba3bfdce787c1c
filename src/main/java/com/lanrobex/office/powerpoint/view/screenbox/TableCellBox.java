/*
 * A table cell that lays out its content as a vertical stack of boxes and adds margins, borders,
 * optional fixed sizes and an optional merge range. Margins lie between the cell edge and the
 * content: GetChild(x, y) takes them off incoming points, and the cell's iterator adds the top
 * margin back to the y offsets it reports, so callers work in cell coordinates throughout.
 */
package com.lanrobex.office.powerpoint.view.screenbox;

import java.util.ListIterator;

public class TableCellBox extends VerticalLayoutBox {

	int _cellIndexInTable;
	/**
	 * A value of -1, or anything up to 0, means no fixed size, so the measured content size plus
	 * margins is used instead.
	 */
	int _fixedHeight = -1;
	private int _fixedWidth = -1;

	protected TableBox.MergeRange _merge = null;

	private int _leftBorder = 1;
	private int _leftMargin = 0;
	private int _rightBorder = 1;
	private int _rightMargin = 0;
	private int _topBorder = 1;
	private int _topMargin = 0;
	private int _bottomBorder = 1;
	private int _bottomMargin = 0;

	@Override
	public synchronized VerticalLayoutIterator GetChild(int offsetX, int offsetY) {
		// Points inside the top or left margin are clamped to the content edge.
		int yOffset = offsetY - _topMargin;
		if (yOffset < 0) {
			yOffset = 0;
		}
		int xOffset = offsetX - _leftMargin;
		if (xOffset < 0) {
			xOffset = 0;
		}
		return super.GetChild(xOffset, yOffset);
	}

	@Override
	public int Width() {
		if(_fixedWidth <= 0){
			// Example: content 100 wide with left and right margins of 5 and 7 gives 112; borders
			// are not added.
			return super.Width() + _leftMargin + _rightMargin;
		}else{
			return _fixedWidth;
		}
	}
	
	@Override
	public int Height() {
		if(_fixedHeight <= 0){
			return super.Height() + _topMargin + _bottomMargin;
		}else{
			return _fixedHeight;
		}
	}
	/**
	 * Sets the fixed height rather than the content height; a value of 0 or less brings back the
	 * measured height.
	 */
	public void setHeight(int h) {
		_fixedHeight = h;
	}

	@Override
	public int Type() {
		return TABLE_CELLBOX;
	}

	@Override
	protected synchronized void clear() {
		super.clear();
		_merge = null;
	}

	@Override
	protected TableCellBoxIterator createIterator(
			ListIterator<BoxGroup> iterator, BoxGroup currentGroup,
			ListIterator<BaseBox> boxIterator, int y, int l) {
		// Both inherited GetChild methods build their iterator here, so they return a
		// TableCellBoxIterator.
		return new TableCellBoxIterator(iterator, currentGroup, boxIterator, y,
				l);
	}

	public boolean IsMerged() {
		if (_merge != null)
			return true;
		else
			return false;
	}

	public int getFirstMergeCellIndex () {
		if(_merge == null){
			// -1 stands for a cell that is not merged.
			return -1;
		}
		return _merge.GetTopCellIndex();
	}

	public int getLastMergeCellIndex(){
		if(_merge == null){
			return -1;
		}
		return _merge.GetBottomCellIndex();
	}

	public int getBottomBorder() {
		return _bottomBorder;
	}

	public void setBottomBorder(float b) {
		// Rounds to the nearest pixel by adding 0.5 and truncating, as every border and margin
		// setter does: 2.5 gives 3, 2.4 gives 2.
		this._bottomBorder = (int)(b + 0.5);
	}

	public int getBottomMargin() {
		return _bottomMargin;
	}

	public void setBottomMargin(float b) {
		this._bottomMargin = (int)(b + 0.5);
	}

	public int getLeftBorder() {
		return _leftBorder;
	}

	public void setLeftBorder(float l) {
		this._leftBorder = (int)(l + 0.5);
	}

	public int getLeftMargin() {
		return _leftMargin;
	}

	public void setLeftMargin(float l) {
		this._leftMargin = (int)(l + 0.5);
	}

	public int getRightBorder() {
		return _rightBorder;
	}

	public void setRightBorder(float r) {
		this._rightBorder = (int)(r + 0.5);
	}

	public int getRightMargin() {
		return _rightMargin;
	}

	public void setRightMargin(float r) {
		this._rightMargin = (int)(r + 0.5);
	}

	public int getTopBorder() {
		return _topBorder;
	}

	public void setTopBorder(float t) {
		this._topBorder = (int)(t + 0.5);
	}

	public int getTopMargin() {
		return _topMargin;
	}

	public void setTopMargin(float t) {
		this._topMargin = (int)(t + 0.5);
	}
	
	public void setFixedWidth(int _fixedWidth) {
		this._fixedWidth = _fixedWidth;
	}
	
	public int getFixedWidth() {
		return _fixedWidth;
	}

	public class TableCellBoxIterator extends VerticalLayoutIterator {

		public TableCellBoxIterator(ListIterator<BoxGroup> iterator,
				BoxGroup currentGroup, ListIterator<BaseBox> boxIterator,
				int y, int l) {
			super(iterator, currentGroup, boxIterator, y, l);
		}

		@Override
		public int getYOffset() {
			// Adds the top margin after the base validity checks, matching the subtraction in
			// GetChild(x, y).
			return super.getYOffset() + _topMargin;
		}
	}
}
