/*
 * Gives a drawing shape a plain integer shape type. The OBJECT_TYPE constants name some of its
 * values, and the type stays 0 until setShapeType is called.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

/**
 * A shape with an object type (1 line, 2 rectangle, 3 oval, 5 chart, 8 picture...).
 */
public class HSSFSimpleShape extends HSSFShape {
	public static final short OBJECT_TYPE_LINE = 1;
	public static final short OBJECT_TYPE_RECTANGLE = 2;
	public static final short OBJECT_TYPE_OVAL = 3;
	public static final short OBJECT_TYPE_CHART = 5;
	public static final short OBJECT_TYPE_PICTURE = 8;

	/**
	 * Not checked against the constants, so any int is stored as given.
	 */
	private int shapeType;

	public HSSFSimpleShape(HSSFShape parent, HSSFAnchor anchor) {
		super(parent, anchor);
	}

	public int getShapeType() {
		return shapeType;
	}

	public void setShapeType(int shapeType) {
		this.shapeType = shapeType;
	}
}
