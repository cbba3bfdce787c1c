package com.lanrobex.office.powerpoint.properties;

/**
 * Properties of the 3-D shape (bevels, extrusion, contour) of a shape.
 */
public class Shape3DProperties extends HashMapElementProperties {
	private static final long serialVersionUID = 1L;
}
