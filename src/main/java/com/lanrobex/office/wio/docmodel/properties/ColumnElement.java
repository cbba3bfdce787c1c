/*
 * One column entry for ColumnsProperty: a width, set to WIDTH_NOT_SET (-1) when no width is given,
 * and the space before the next column.
 */
package com.lanrobex.office.wio.docmodel.properties;

/**
 * There is no equals override, so ArrayProperty.equals compares columns by identity.
 */
public class ColumnElement implements IArrayPropertyElement {
	private static final long serialVersionUID = 983317074379464423L;
	public static final int WIDTH_NOT_SET = -1;
	public static final int DEFAULT_SPACE_BEFORE = 0; 
	public static final ColumnElement DEFAULT = new ColumnElement( WIDTH_NOT_SET, DEFAULT_SPACE_BEFORE );
	
	protected int _width;
	protected int _spaceBeforeFollowingColumn;
	
	public ColumnElement(int width, int spaceBeforeFollowingColumn)
	{
		_width = width;
		_spaceBeforeFollowingColumn = spaceBeforeFollowingColumn;
	}
	
	@Override
	public Object clone() {
		// Returns a fresh copy, which ArrayProperty.getArrayCopy relies on.
		return new ColumnElement( _width, _spaceBeforeFollowingColumn );
	}

	public int getSpaceBeforeFollowingColumn() {
		return _spaceBeforeFollowingColumn;
	}

	public int getWidth() {
		return _width;
	}
	
	@Override
	public String toString()
	{
		return "(" +  _width + ", " + _spaceBeforeFollowingColumn + ")";
	}
}
