/*
 * A leaf box for a run of text whose sizes are measured elsewhere and stored through setters:
 * width, height, character count, baseline offset, length without spaces, width with trailing
 * spaces and optional list numbering. It has no children, so both GetChild methods return null and
 * Type() reports ROWBOX.
 */
package com.lanrobex.office.powerpoint.view.screenbox;

import junit.framework.Assert;

public class RowBox extends BaseBox {

	protected int _baselineOffset;
	protected int _width;
	protected int _height;
	protected int _textSize;
	protected int _lengthWithoutSpaces;
	protected int _widthWithLastSpaces;
	protected ListItemInfo _listItemInfo;

	/**
	 * Get Iterator of box child that encloses offset
	 * not using in RowBox
	 */
	@Override
	public BaseBoxIterator GetChild(int textOffset) {
		// Null marks the box as a leaf, so BaseBox.free calls clear() without iterating over any
		// children.
		return null;
	}

	/**
	 * Find text offset for click position
	 * 
	 * @param offsetX 	- x offset of screen
	 * @param offsetY	- y offset of screen
	 * 
	 * @return 
	 * not using in RowBox
	 */
	@Override
	public BaseBoxIterator GetChild(int offsetX, int offsetY) {
		return null;
	}

	@Override
	public int Width() {
		return _width;
	}

	@Override
	public int Height() {
		return _height;
	}

	@Override
	public int Length() {
		return _textSize;
	}

	@Override
	public int Type() {
		return ROWBOX;
	}

	@Override
	public void checkOk() {
		// A row must hold at least one character, while a height of zero still passes.
		Assert.assertTrue(_height >= 0 && _textSize > 0);
	}

	/**
	 * Left empty, so the fields keep their values after free().
	 */
	@Override
	protected void clear() {
	}

	public int getBaseLineOffset() {
		return _baselineOffset;
	}

	public void setBaseLineOffset(int baselineOffset) {
		this._baselineOffset = baselineOffset;
	}

	public void setWidth(int width) {
		this._width = width;
	}

	public void setHeight(int height) {
		this._height = height;
	}

	/**
	 * The count set here is what Length() returns and what checkOk expects to be above 0.
	 */
	public void setLength(int textSize) {
		this._textSize = textSize;
	}

	public int getLengthWithoutSpaces() {
		return _lengthWithoutSpaces;
	}

	public void setLengthWithoutSpaces(int lengthWithoutSpaces) {
		this._lengthWithoutSpaces = lengthWithoutSpaces;
	}

	public int getWidthWithLastSpaces() {
		return _widthWithLastSpaces;
	}

	public void setWidthWithLastSpaces(int widthWithLastSpaces) {
		this._widthWithLastSpaces = widthWithLastSpaces;
	}

	public ListItemInfo getListItemInfo() {
		return _listItemInfo;
	}

	public void setListItemInfo(ListItemInfo listItemInfo) {
		this._listItemInfo = listItemInfo;
	}

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName()).append(" [");
		sb.append("Length=").append(_textSize).append(',');
		sb.append("LengthWithouSpaces=").append(_lengthWithoutSpaces).append(',');
		sb.append("Width=").append(_width).append(',');
		sb.append("WidthLastSpaces=").append(_widthWithLastSpaces).append(',');
		sb.append("Height=").append(_height).append(',');
		sb.append("BaselineOffset=").append(_baselineOffset).append(',');
		// A null list info prints as null; otherwise ListItemInfo adds one line per list level.
		sb.append("ListItemInfo=").append(_listItemInfo == null ? "null" : _listItemInfo.toString());
		sb.append(']');
		return sb.toString();
	}
}
