/*
 * Border setting made of a style code, a size and an optional colour. create maps style 0 to the
 * shared NONE_BORDER and negative or 0xff styles to the shared NIL_BORDER, and builds a new object
 * for any other style; CellProperties tells the shared ones apart by identity.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class BorderProperty extends Property {
	private static final long serialVersionUID = 464651082183755440L;
	protected int _borderStyle = 0;
	protected int _size = DEFAULT_SIZE;
	protected ColorProperty _color;
    public static class BorderStyle
    {
    }
    public static final int DEFAULT_SIZE = 4;

    private BorderProperty(int borderStyle)
	{
		_borderStyle = borderStyle;
		_size = DEFAULT_SIZE;
	}

	/**
	 * Styles outside 0 to 0x1a leave the fields at their initial values: style 0, size
	 * DEFAULT_SIZE and no colour. So create(0x30, 8, c) yields a border equal to NONE_BORDER but
	 * not the same object.
	 */
	protected BorderProperty(int borderStyle, int size, ColorProperty color) {
		if (borderStyle >= 0 && borderStyle <= 0x001a) {
			_borderStyle = borderStyle;
			_size = size;
			_color = color;
		}
	}

	public static final BorderProperty NIL_BORDER = new BorderProperty(0xff);
	public static final BorderProperty NONE_BORDER = new BorderProperty(0x00);

	public static BorderProperty create(int borderStyle, int size,
			ColorProperty color) {
		if (borderStyle == 0)
			return NONE_BORDER;
		else if (borderStyle < 0 || borderStyle == 0xff)
			return NIL_BORDER;
		else
			return new BorderProperty(borderStyle, size, color);
	}
	public boolean isNilBorder()
	{
		return (0xff == _borderStyle && DEFAULT_SIZE == _size);
	}

	public boolean isNoneBorder()
	{
		return (_borderStyle==0 && DEFAULT_SIZE == _size);
	}
	@Override
	public boolean equals(Property other) {
		boolean ret = false;

		if (other instanceof BorderProperty) {
			ColorProperty otherColor = ((BorderProperty) other)._color;
			// Colours compare with ColorProperty.equals, and two null colours count as a match.
			ret = (_borderStyle == ((BorderProperty) other)._borderStyle)
					&& (_size == ((BorderProperty) other)._size)
					&& (_color == null ? otherColor == null : _color.equals(otherColor));
		}

		return ret;
	}

	public int getBorderStyle() {
		return _borderStyle;
	}

	public ColorProperty getColor() {
		return _color;
	}

	public int getSize() {
		return _size;
	}

	@Override
	public String toString() {
		String ret;

		if (_color != null) {
			ret = "Border(" + _borderStyle + ", " + _size + ", "
					+ _color.toString() + ")";
		} else {
			ret = "Border(" + _borderStyle + ", " + _size + ", " + ")";
		}

		return ret;
	}
}
