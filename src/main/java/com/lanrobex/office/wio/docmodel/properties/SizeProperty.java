/*
 * Holds a width and height pair that is compared by value, so the base equals(Object) also matches
 * two separate instances with the same numbers.
 */
package com.lanrobex.office.wio.docmodel.properties;

/**
 * A width and a height (of an image).
 */
public class SizeProperty extends Property {
	private static final long serialVersionUID = 1L;

	private int _width;
	private int _height;

	public SizeProperty(int width, int height) {
		_width = width;
		_height = height;
	}

	public int getWidth() {
		return _width;
	}

	public int getHeight() {
		return _height;
	}

	/**
	 * Both dimensions must match. The inherited hashCode depends only on the class, so every size
	 * hashes alike and stays consistent with this equality.
	 */
	@Override
	public boolean equals(Property property) {
		if (property instanceof SizeProperty) {
			SizeProperty other = (SizeProperty) property;
			return _width == other._width && _height == other._height;
		}
		return false;
	}

	@Override
	public String toString() {
		return "Size(" + _width + "," + _height + ")";
	}
}
