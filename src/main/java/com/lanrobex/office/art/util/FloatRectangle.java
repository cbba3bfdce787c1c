package com.lanrobex.office.art.util;

import java.io.Serializable;

/**
 * A <CODE>FloatRectangle</CODE> represents a rect frame with coordinates and
 * size specified in float precision.
 * 
 */
public final class FloatRectangle extends FloatRectBase implements Serializable {
	
	/**
	 * Constructor which initializes the rectangle to the given coordinates and size.
	 * 
	 * @param left	left coordinate
	 * @param top	top coordinate
	 * @param width	width 
	 * @param height	height
	 */
	public FloatRectangle(float left, float top, float width, float height) {
		// Fields are inherited from FloatRectBase and set directly; width and height are not
		// checked, so negatives pass through.
		super();
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}
}
